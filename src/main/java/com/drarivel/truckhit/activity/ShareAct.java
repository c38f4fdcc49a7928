/*
 * Shows the share web page as a bottom-menu tab through WebViewAct.showTab.
 */
package com.drarivel.truckhit.activity;

import com.drarivel.truckhit.param.SysParam;

/**
 * 分享
 */
public class ShareAct extends WebViewAct {
	@Override
	protected void initView() {
		showTab(R.string.share, SysParam.share);
	}
}
