/*
 * Splash screen that, when the network is up, waits three seconds on a background thread, reads
 * the installed versionName and passes it to WelcomeMgr.getUpdate along with handler. The handler
 * takes message 0 as "newer version found", with downloadUrl and newVersion in its data, and shows
 * the update dialog. Message 1 opens PremierAct and closes the splash. Both dialog buttons send
 * message 1, so the user always reaches the main screen.
 */
package com.drarivel.truckhit.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.drarivel.truckhit.common.Common;
import com.drarivel.truckhit.manager.WelcomeMgr;
import com.drarivel.truckhit.util.HttpUtil;
import com.drarivel.truckhit.util.MyApp;

public class WelcomeAct extends Activity{
	private String downloadUrl;
	private String newVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_welcome);
		MyApp.getInstance().addActivity(this);
		// Without a network the splash shows a warning and closes without starting the update
		// check.
		if(!HttpUtil.isNetworkAvailable(WelcomeAct.this)) {
			Common.showToast(WelcomeAct.this, R.string.network_warning);
			finish();
		}else{
			//检查更新
			new Thread(updateCheck).start();
		}
	}

    Runnable updateCheck = new Runnable() {
		@Override
		public void run() {
			try {
				// Keeps the splash visible for at least three seconds before the update request is
				// sent.
				Thread.sleep(3000L);
				update();
			} catch (InterruptedException e) {
			}
		}
	};

	public void update() {
		String oldVersion = "";
		// 获取当前安装版本号
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			oldVersion = info.versionName;
		} catch (PackageManager.NameNotFoundException e1) {

			e1.printStackTrace();
		}
		WelcomeMgr mgr = new WelcomeMgr(WelcomeAct.this);
		// For example, installed version 1.2 produces the query "vid=1.2&xzid=0".
		mgr.getUpdate("vid=" + oldVersion + "&xzid=0",
				handler);

	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs there even though
	 * update() runs on the worker thread, which lets it show dialogs.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 用户已离开启动页时不再弹框或进入主界面
			if (isFinishing()) {
				return;
			}
			switch (msg.what) {
			// A newer version exists; the values are stored in fields so the dialog buttons can
			// read them later.
			case 0:
				Bundle bundle = msg.getData();
				downloadUrl = bundle.getString("downloadUrl");
				newVersion = bundle.getString("newVersion");
				showUpdateDialog();
				break;
			// No update is needed or the user made a choice in the dialog: open the main screen
			// and remove the splash.
			case 1:
				Intent intent = new Intent(WelcomeAct.this, PremierAct.class);
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		}
	};
	public void showUpdateDialog() {
		Dialog dialog = new AlertDialog.Builder(this)
		.setTitle("系统更新")
		// 设置对话框标题
		.setMessage("已有新版本" + newVersion + "，是否更新？\n")
		.setPositiveButton("立即更新",
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(
					DialogInterface dialog,int which) {
				Toast.makeText(
						WelcomeAct.this,
				"已经切换至后台更新",
				Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(downloadUrl));
				startActivity(intent);
				// 后台更新，同时进入主界面
				handler.sendEmptyMessage(1);

			}
		})

		.setNegativeButton("稍后再说",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(
					DialogInterface dialog,
					int which) {

				// 点击"稍后再说"之后进入主界面
				dialog.dismiss();
				handler.sendEmptyMessage(1);

			}
		}).create();// 创建
		// 显示对话框
		dialog.show();
		// Non-cancelable so back or an outside tap cannot close the dialog without sending message
		// 1, which would leave the user stuck on the splash.
		dialog.setCancelable(false);
	}
}
