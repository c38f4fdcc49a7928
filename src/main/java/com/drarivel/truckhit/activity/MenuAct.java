/*
 * Serves as a menu screen whose layout is chosen from an int "title" extra and whose rows each
 * open another screen. onCreate picks one of five layouts, wires the return button to finish, and
 * makes this activity the click listener for every row. onClick then maps the clicked row's id to
 * a target. Three rows start native screens with a "type" extra of "1", which MoreAct and
 * NearDriverAct read to show their return button and hide their home button. The rest start
 * WebViewAct with a title string id and a page address.
 */
package com.drarivel.truckhit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivel.truckhit.util.MyApp;

/**
 * @Description: 主页面
 * 
 */
public class MenuAct extends Activity implements  View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApp.getInstance().addActivity(this);
		// The title extra is compared with string resource ids, not text: MoreAct sends
		// R.string.more (act_menu3) and NearDriverAct sends R.string.neardriver (act_menu1). The
		// default 0 matches no resource id, so a caller has to pass one of these five ids for a
		// content view to be set.
		if (getIntent().getIntExtra("title", 0) == R.string.offercar ) {
			setContentView(R.layout.act_menu);
		}
		if (getIntent().getIntExtra("title", 0) == R.string.neardriver) {
			setContentView(R.layout.act_menu1);			
		}
		if (getIntent().getIntExtra("title", 0) == R.string.freighttrains) {
			setContentView(R.layout.act_menu2);
		}
		if (getIntent().getIntExtra("title", 0) == R.string.more) {
			setContentView(R.layout.act_menu3);
		}
		if (getIntent().getIntExtra("title", 0) == R.string.share) {
			setContentView(R.layout.act_menu4);
		}
		// Every lookup from here on is dereferenced at once, so each of the five layouts has to
		// contain the title, the return button and all fifteen row ids.
		TextView title = (TextView) findViewById(R.id.tv_title);
		// The header shows R.string.title whichever layout was chosen; the title extra only
		// selects the layout.
		title.setText(R.string.title);
		ImageButton back = (ImageButton) findViewById(R.id.ibtn_return);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		//发布车源
		LinearLayout ltOffercar = (LinearLayout) findViewById(R.id.lt_offercar);
		// All rows share one listener, this activity, so a new row needs both a registration here
		// and a case in onClick.
		ltOffercar.setOnClickListener(this);
		//附近车源
		LinearLayout ltNeardriver = (LinearLayout) findViewById(R.id.lt_neardriver);
		ltNeardriver.setOnClickListener(this);
		LinearLayout ltFreighttrains = (LinearLayout) findViewById(R.id.lt_freighttrains);
		ltFreighttrains.setOnClickListener(this);

		//问题答疑
		LinearLayout ltQuestion = (LinearLayout) findViewById(R.id.lt_question);
		ltQuestion.setOnClickListener(this);
		//使用流程
		LinearLayout ltUseprocess = (LinearLayout) findViewById(R.id.lt_useprocess);
		ltUseprocess.setOnClickListener(this);
		//积分商城
		LinearLayout ltPointsmall = (LinearLayout) findViewById(R.id.lt_pointsmall);
		ltPointsmall.setOnClickListener(this);
		//广告服务
		LinearLayout ltAdvertising_services = (LinearLayout) findViewById(R.id.lt_advertising_services);
		ltAdvertising_services.setOnClickListener(this);
		//联系我们
		LinearLayout ltContactus = (LinearLayout) findViewById(R.id.lt_contactus);
		ltContactus.setOnClickListener(this);
		//留言
		LinearLayout ltMessage = (LinearLayout) findViewById(R.id.lt_message);
		ltMessage.setOnClickListener(this);
		//注册
		LinearLayout ltRegistration = (LinearLayout) findViewById(R.id.lt_Registration);
		ltRegistration.setOnClickListener(this);
		//找回密码
		LinearLayout ltFindpwd = (LinearLayout) findViewById(R.id.lt_findpwd);
		ltFindpwd.setOnClickListener(this);
		//会员中心
		LinearLayout ltMembercenter = (LinearLayout) findViewById(R.id.lt_membercenter);
		ltMembercenter.setOnClickListener(this);
		//系统设置
		LinearLayout ltSystemsettings = (LinearLayout) findViewById(R.id.lt_systemsettings);
		ltSystemsettings.setOnClickListener(this);
		//关于我们
		LinearLayout ltAboutUs = (LinearLayout) findViewById(R.id.lt_about_us);
		ltAboutUs.setOnClickListener(this);
		//分享
		LinearLayout ltShare = (LinearLayout) findViewById(R.id.lt_share);
		ltShare.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; an id with no case falls to default and does
		// nothing.
		switch (v.getId()) {
		case R.id.lt_offercar:
			// The intent variable is declared in this first case and reused by every later case,
			// because a switch body is one scope; moving this case below another would put a later
			// use before the declaration and stop the code compiling.
			Intent intent = new Intent(MenuAct.this,
					OfferCarAct.class);
			// Type "1" tells the opened screen it was reached from this menu, so it shows the
			// return button and hides its home button.
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		case R.id.lt_neardriver:
			intent = new Intent(MenuAct.this,
					NearDriverAct.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		case R.id.lt_freighttrains:
			intent = new Intent(MenuAct.this,
					FreighttrainsAct.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			break;

		case R.id.lt_question:	
			// Each web row passes the title as an int string resource id, not as text, together
			// with the page address under "url".
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.question);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_wenti.asp");
			startActivity(intent);
			break;
		case R.id.lt_useprocess:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.useprocess);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_liucheng.asp");
			startActivity(intent);
			break;
		case R.id.lt_pointsmall:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.pointsmall);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_jifen.asp");
			startActivity(intent);
			break;
		case R.id.lt_advertising_services:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.advertising_services);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_ad.asp");
			startActivity(intent);
			break;
		case R.id.lt_contactus:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.contactus);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_contact.asp");
			startActivity(intent);
			break;
		case R.id.lt_message:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.message);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_liuyan.asp");
			startActivity(intent);
			break;
		case R.id.lt_Registration:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.Registration);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_reg.asp");
			startActivity(intent);
			break;
		case R.id.lt_findpwd:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.findpwd);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_lostpwd.asp");
			startActivity(intent);
			break;
		case R.id.lt_membercenter:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.membercenter);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_user.asp");
			startActivity(intent);
			break;
		case R.id.lt_systemsettings:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.systemsettings);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_set.asp");
			startActivity(intent);
			break;
		case R.id.lt_about_us:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			intent.putExtra("title", R.string.aboutus);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_about.asp");
			startActivity(intent);
			break;
		case R.id.lt_share:	
			intent = new Intent(MenuAct.this,
					WebViewAct.class);
			// Uses R.string.share as the title, the same id that selects act_menu4 in onCreate.
			intent.putExtra("title", R.string.share);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_fx.asp");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
