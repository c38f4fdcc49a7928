/*
 * Shows the freight-lines web page, with its title, as a bottom-menu tab through
 * WebViewAct.showTab.
 */
package com.drarivel.truckhit.activity;

import com.drarivel.truckhit.param.SysParam;

/**
 * 货运专线
 */
public class FreighttrainsAct extends WebViewAct {
	@Override
	protected void initView() {
		showTab(R.string.freighttrains, SysParam.Freighttrains);
	}
}
