/*
 * Displays one web page under a title bar. The title and address come either from the intent's int
 * "title" and "url" extras or, in tab subclasses, from showTab's arguments. onCreate registers the
 * screen with MyApp and then calls the overridable initView. Both paths end in show, which wires
 * the return and retry controls, sets up the WebView and loads the page. The url field is set only
 * there, so a retry reloads that first page.
 */
package com.drarivel.truckhit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarivel.truckhit.common.Common;
import com.drarivel.truckhit.util.MyApp;

/**
 * 网页界面：标题取自int型"title"，地址取自"url"
 */
public class WebViewAct extends Activity {
	private WebView webView;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds this screen to the shared MyApp set, so MyApp.exit finishes it along with the other
		// added screens.
		MyApp.getInstance().addActivity(this);
		initView();
	}

	protected void initView() {
		// A missing "title" extra reads as 0 and is passed on as the resource id, and a missing
		// "url" extra gives null.
		show(R.layout.act_web_view, getIntent().getIntExtra("title", 0),
				getIntent().getStringExtra("url"));
	}

	/**
	 * 分享、货运专线等底部菜单页：首页按钮打开对应菜单，type为"1"时显示返回按钮
	 */
	protected void showTab(final int title, String url) {
		show(R.layout.act_share, title, url);
		ImageButton ivMianhome = (ImageButton) findViewById(R.id.iv_mianhome);
		ivMianhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(WebViewAct.this, MenuAct.class);
				intent.putExtra("title", title);
				startActivity(intent);
			}
		});
		// Screens opened with type "1" show the return button in place of home. The tests expect
		// return to stay gone otherwise.
		if ("1".equals(getIntent().getStringExtra("type"))) {
			findViewById(R.id.ibtn_return).setVisibility(View.VISIBLE);
			ivMianhome.setVisibility(View.GONE);
		}
	}

	private void show(int layout, int title, String url) {
		setContentView(layout);
		this.url = url;
		((TextView) findViewById(R.id.tv_title)).setText(title);
		findViewById(R.id.ibtn_return).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.tv_faile).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadView();
			}
		});
		webView = (WebView) findViewById(R.id.web_view);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// JavaScript is on and the cache is bypassed, so each load, including a retry, fetches the
		// page again.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				webView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// On an error the page is hidden until a later load finishes, and tapping tv_faile
				// reloads.
				webView.setVisibility(View.GONE);
				Common.showToast(WebViewAct.this, R.string.faile);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links open inside this WebView, and returning true marks them handled. The url
				// field does not change, so a retry still goes back to the first page.
				view.loadUrl(url);
				return true;
			}
		});
		loadView();
	}

	private void loadView() {
		webView.loadUrl(url);
	}
}
