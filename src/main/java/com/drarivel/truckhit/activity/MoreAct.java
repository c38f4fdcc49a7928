/*
 * Shows a list of web-page entries. initView binds eight rows to this activity as click listener,
 * and onClick opens WebViewAct with a title string id and page address for the clicked row.
 * onCreate sets the layout, wires the return button to finish and the home button to MenuAct, then
 * uses the "type" extra to choose which of those two is visible before initView runs.
 */
package com.drarivel.truckhit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivel.truckhit.util.MyApp;

/**
 * 更多
 * 
 */
public class MoreAct extends Activity implements  View.OnClickListener{
    /**
     * Row views found in initView; they are only used there, to register this activity as each
     * row's click listener.
     */
    private RelativeLayout rlXinwen,rlLiuyan,useprocess,pointsmall,question,advertising_services,contactus,aboutus;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_more);
		MyApp.getInstance().addActivity(this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.title);
	    ImageButton back = (ImageButton) findViewById(R.id.ibtn_return);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            }
        });
        ImageButton ivMianhome = (ImageButton) findViewById(R.id.iv_mianhome);
        ivMianhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent intent = new Intent(MoreAct.this,
                        MenuAct.class);
                // Sends R.string.more as the int title, which MenuAct matches to its act_menu3
                // layout.
                intent.putExtra("title", R.string.more);
                startActivity(intent); 
            }
		
        }); 
        // Only an exact type of "1", as MenuAct sends, swaps in the return button; with no extra,
        // getStringExtra gives null, equals is false and the layout's default visibility stays.
        if("1".equals(getIntent().getStringExtra("type"))){
        	back.setVisibility(View.VISIBLE);
        	ivMianhome.setVisibility(View.GONE);
        }
        // Runs after setContentView, because initView looks up views in the current layout and
        // dereferences each result.
        initView(); 
	}
	public void initView(){
		advertising_services = (RelativeLayout)findViewById(R.id.advertising_services);
		rlXinwen = (RelativeLayout)findViewById(R.id.rl_xinwen);
		rlLiuyan = (RelativeLayout)findViewById(R.id.rl_liuyan);
		useprocess = (RelativeLayout)findViewById(R.id.useprocess);
		pointsmall = (RelativeLayout)findViewById(R.id.pointsmall);
		question = (RelativeLayout)findViewById(R.id.question);
		contactus = (RelativeLayout)findViewById(R.id.contactus);
		aboutus = (RelativeLayout)findViewById(R.id.aboutus);
		advertising_services.setOnClickListener(this);
		rlXinwen.setOnClickListener(this);
		useprocess.setOnClickListener(this);
		rlLiuyan.setOnClickListener(this);
		pointsmall.setOnClickListener(this);
		question.setOnClickListener(this);
		contactus.setOnClickListener(this);
		aboutus.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		Intent intent;
		// Each case builds a fresh intent for WebViewAct, with the title as an int string resource
		// id and the url as the page address; unmatched ids fall to default and do nothing.
		switch (view.getId()) {
		case R.id.advertising_services :			
			intent = new Intent(MoreAct.this, WebViewAct.class);
			intent.putExtra("title", R.string.advertising_services);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_ad.asp");
			startActivity(intent);
			break;
		// rl_xinwen is the only entry here with no matching row in MenuAct.
		case R.id.rl_xinwen:
			intent = new Intent(MoreAct.this, WebViewAct.class);
			intent.putExtra("title", R.string.xinwen);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_news.asp");
			startActivity(intent);
					break;
		case R.id.pointsmall:			
			intent = new Intent(MoreAct.this, WebViewAct.class);
			intent.putExtra("title", R.string.pointsmall);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_jifen.asp");
			startActivity(intent);
			break;
		case R.id.useprocess:			
			intent = new Intent(MoreAct.this, WebViewAct.class);
			intent.putExtra("title", R.string.useprocess);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_liucheng.asp");
			startActivity(intent);
			break;
		case R.id.question:			
			intent = new Intent(MoreAct.this, WebViewAct.class);
			intent.putExtra("title", R.string.question);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_wenti.asp");
			startActivity(intent);
			break;

		case R.id.contactus:			
			intent = new Intent(MoreAct.this, WebViewAct.class);
			intent.putExtra("title", R.string.contactus);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_contact.asp");
			startActivity(intent);
			break;

		// The rl_liuyan row reuses R.string.message as its title, the same id and page MenuAct
		// uses for its message row.
		case R.id.rl_liuyan:			
			intent = new Intent(MoreAct.this, WebViewAct.class);
			intent.putExtra("title", R.string.message);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_liuyan.asp");
			startActivity(intent);
			break;	
		case R.id.aboutus:
			intent = new Intent(MoreAct.this, WebViewAct.class);
			intent.putExtra("title", R.string.aboutus);
			intent.putExtra("url", "http://wap.freight-portal.example/wap_about.asp");
			startActivity(intent);
			break;	
		
		default:
			break;
		}
	}
}
