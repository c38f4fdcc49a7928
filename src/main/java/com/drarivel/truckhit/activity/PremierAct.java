/*
 * Main frame that hosts five tab activities in a TabHost and drives tab switching from a bottom
 * RadioGroup. Each tab's tag and indicator come from title and its content from mTabClassArray at
 * the same index, and the radio listener selects tabs by those tags. It opens on the title[1] tab,
 * and the back key asks for confirmation before ending the whole app.
 */
package com.drarivel.truckhit.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.drarivel.truckhit.util.MyApp;

/**
 * 主框架界面
 * 
 */
@SuppressWarnings({ "deprecation", "unchecked", "rawtypes" })
public class PremierAct extends TabActivity {
	// ---------- 底部菜单条 ----------//

	private TabHost m_tabHost;
	private RadioGroup m_radioGroup;
	// 主要Intent类型的数组
	public static Class mTabClassArray[] = { ShareAct.class,
			NearDriverAct.class, OfferCarAct.class, FreighttrainsAct.class,
			MoreAct.class };
	// Tab tags and labels; must stay the same length and order as mTabClassArray, since
	// initTabhost indexes both with one counter.
	public static String[] title = {"分享","附近货的","我要约车","货运专线","更多"};
	//退出
	private static Boolean isExit = false;
	public static boolean back = false;

	/* 切换 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_premier);
		MyApp.getInstance().addActivity(this);
		m_tabHost = getTabHost();
		// 初始化菜单条
		initTabhost();
		// Selects the second tab at start, matching RadioButton1 being checked in initTabhost.
		m_tabHost.setCurrentTabByTag(title[1]);
		
	}
	private void initTabhost() {
		// 增加主要activity
		int count = mTabClassArray.length;
		// Each tab launches its activity through an Intent built from mTabClassArray[i] and is
		// tagged title[i].
		for (int i = 0; i < count; i++) {
			// 给每个Tab按钮设置文字和内容
			TabHost.TabSpec tabSpec = m_tabHost.newTabSpec(title[i])
					.setIndicator(title[i]).setContent(getTabItemIntent(i));
			// 将Tab按钮添加进Tabhost中
			m_tabHost.addTab(tabSpec);
		}
		m_radioGroup = (RadioGroup) findViewById(R.id.main_radiogroup);
		RadioButton btn = (RadioButton) findViewById(R.id.RadioButton1);
		// Checked before the listener is attached, so this does not switch tabs; onCreate selects
		// the matching tab itself.
		btn.setChecked(true);
		m_radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {
						// Buttons map to tags out of numeric order: RadioButton4 gives title[0],
						// RadioButton1 title[1], RadioButton0 title[2], RadioButton2 title[3] and
						// RadioButton3 title[4].
						switch (checkedId) {
						case R.id.RadioButton4:
							m_tabHost.setCurrentTabByTag(title[0]);
							break;
						case R.id.RadioButton1:
 							m_tabHost.setCurrentTabByTag(title[1]);
							break;
						case R.id.RadioButton0:
							m_tabHost.setCurrentTabByTag(title[2]);
							break;
						case R.id.RadioButton2:
							m_tabHost.setCurrentTabByTag(title[3]);
							break;
						case R.id.RadioButton3:
							m_tabHost.setCurrentTabByTag(title[4]);
							break;
						default:
							break;
						}

					}
				});

	}

	private Intent getTabItemIntent(int index) {

		return new Intent(this, mTabClassArray[index]);
	}

	// 添加监听器与AlertDialog窗体
	@SuppressLint("NewApi")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 是否触发按键为back键
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			    	// Handles only the first down event of a back press; repeats and the up event
			    	// fall through to super.
			    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    		builder.setMessage("确认退出吗？");
		    		builder.setTitle("温馨提示");
		    		builder.setPositiveButton( "确认", new DialogInterface.OnClickListener() {
		    			@Override
		    			public void onClick(DialogInterface dialog, int which) {
		    				dialog.dismiss();
		    				ActivityManager activityMgr = (ActivityManager) PremierAct.this
		    						.getSystemService(ACTIVITY_SERVICE);
		    				// The exit sequence restarts the package, closes every activity
		    				// registered with MyApp, then ends the process.
		    				activityMgr.restartPackage(getPackageName());
		    				//退出所有activity
		    				MyApp.getInstance().exit();	    		    			
		    				System.exit(0);
		    				finish(); // 退出主程序
		    			}
		    		});
		    		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
		    			@Override
		    			public void onClick(DialogInterface dialog, int which) {
		    				dialog.dismiss();
		    			}
		    		});
		    		builder.create().show();
					// Consuming the event stops the default back handling, so the activity stays
					// open until the user confirms.
					return true;
				}
		return super.dispatchKeyEvent(event);
	}
}
