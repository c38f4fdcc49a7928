/*
 * Shows a web page in a WebView once the first AMap network location arrives, building its address
 * from longitude, latitude, road plus POI name, and the "sjh" and "pwd" values kept in the
 * "common_data" preferences. onResume clears the first-fix flag and calls active(), which requests
 * "lbs" updates and schedules run() 12 seconds later. While no location has ever arrived, run()
 * requests again and reschedules itself. onPause stops both the updates and the pending check. The
 * page's JavaScript can call Android.user to store new sjh and pwd values, which the next built
 * address reads back.
 */
package com.drarivel.truckhit.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.drarivel.truckhit.common.Common;
import com.drarivel.truckhit.util.HttpUtil;
import com.drarivel.truckhit.util.MyApp;
import com.drarivel.truckhit.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OfferCarAct extends Activity implements AMapLocationListener,Runnable{
		private LocationManagerProxy aMapLocManager = null;
		/**
		 * Set on every non-null fix and never cleared, so once any fix has arrived in this
		 * activity instance run() stops retrying, even after later pauses and resumes.
		 */
		private AMapLocation aMapLocation;// 用于判断定位超时 
		private Handler handler = new Handler();
		//是否已取得首次定位，首次定位后才加载网页
	    private boolean first;
		private double geoLat;//纬度
		private double geoLng;//经度
		private SharedPreferences sp;
		/**
		 * Holds the last built address; it stays empty until the first fix and is what the
		 * tv_faile retry click reloads.
		 */
		private String url = "" ;
		 public WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState)  {
		 super.onCreate(savedInstanceState);
		  setContentView(R.layout.act_offer_car);
		   webView=(WebView)findViewById(R.id.web_view);
		  ((TextView) findViewById(R.id.tv_title)).setText(R.string.offercar);
		  ImageButton back = (ImageButton) findViewById(R.id.ibtn_return);
		  back.setOnClickListener(new View.OnClickListener() {
			  
			  @Override
			  public void onClick(View v) {
				  OfferCarAct.this.finish();
			}
		  });
		  ImageButton ivMianhome = (ImageButton) findViewById(R.id.iv_mianhome);
		  ivMianhome.setOnClickListener(new View.OnClickListener() {
			  
			  @Override
			  public void onClick(View v) {
				  Intent intent = new Intent(OfferCarAct.this, MenuAct.class);
				  intent.putExtra("title", R.string.offercar);
				  startActivity(intent);
			}
		  });
		  // A "type" extra of "1" swaps the home button for the back button; any other value keeps
		  // the layout's defaults.
		  if("1".equals(getIntent().getStringExtra("type"))){
				back.setVisibility(View.VISIBLE);
				ivMianhome.setVisibility(View.GONE);
			}
		  sp = getSharedPreferences("common_data", MODE_PRIVATE);
		  //键盘输入模式
		  getWindow().setSoftInputMode(
				  WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				          | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		  //有网时允许点击重新加载
		  if (!HttpUtil.isNetworkAvailable(OfferCarAct.this)) {
	    	  Common.showToast(OfferCarAct.this, R.string.network_warning);
		  }else{
			  // The retry listener is attached only when the network was up at creation; otherwise
			  // only the warning toast is shown.
			  TextView tvFaile = (TextView) findViewById(R.id.tv_faile);
			  tvFaile.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					loadView(url);
				}
		    	});
		  }
	}
	
	
	@Override
	protected void onResume() {
		MyApp.getInstance().addActivity(this);
		// Clearing the flag makes the first fix after every resume rebuild url from the new
		// position and reload the page.
		first = false;
		//如果有网则开始定位
		active();
		super.onResume();
	}
	
	
	 public void active() {
			if(!HttpUtil.isNetworkAvailable(this)) {
				Toast.makeText(getApplicationContext(), "网络不通,请开启网络", Toast.LENGTH_SHORT).show();
			}else{
			    aMapLocManager = LocationManagerProxy.getInstance(this);
				// 其中 lbs 为基于网络的定位
				//第二第三个参数为最短时间间隔和最短距离
				aMapLocManager.requestLocationUpdates("lbs", 2000, 10, this);
				// The activity itself is the Runnable, so this schedules run() as the timeout
				// check.
				handler.postDelayed(this, 12000);// 12秒后检查是否已定位成功
			}
		}
	@Override
	protected void onPause() {
		// 停止定位和超时检查，onResume 时 active() 重新开始
		if (aMapLocManager != null) {
			// Without removing updates the listener would keep receiving fixes while paused.
			aMapLocManager.removeUpdates(this);
		}
		handler.removeCallbacks(this);
		super.onPause();
	}
    @Override
    protected void onDestroy() {
    	if(webView!=null){
    	webView.destroy();
    	}
    	super.onDestroy();
    }


	/**
	 * The platform Location callbacks are required by the listener interface but unused; only the
	 * AMapLocation overload does work.
	 */
	@Override
	public void onLocationChanged(Location location) {
		
	}


	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}


	@Override
	public void onProviderEnabled(String provider) {
		
	}


	@Override
	public void onProviderDisabled(String provider) {
		
	}


	@Override
	public void onLocationChanged(AMapLocation location) {
		   if(location != null) {  
			   aMapLocation=location;  // 判断超时机制
			   // Only the first fix after a resume builds the address; later fixes just refresh
			   // aMapLocation.
			   if(!first){
				    geoLat = location.getLatitude();
				    geoLng = location.getLongitude();
					  //初始化url
					  first = true;
					  try {
						// Road and POI name are joined and encoded as wz; sjh and pwd default to
						// empty when Android.user has never stored them.
						url="http://mobile.example/wap_call.asp?lonx=" +geoLng+"&laty="+geoLat+"&wz="+URLEncoder.encode(location.getRoad()+""+location.getPoiName(), "utf-8")+"&sjh="+URLEncoder.encode(sp.getString("sjh", ""), "utf-8")+"&pwd="+URLEncoder.encode(sp.getString("pwd", ""), "utf-8");
						  loadView(url);
					} catch (UnsupportedEncodingException e) {}
		   }
		}
	}
	/**
	 * 加载网页
	 */
	public void loadView(String url){
		//设置属性
		  WebSettings webSettings=webView.getSettings();
		  webSettings.setSavePassword(false);
	      webSettings.setSaveFormData(false);
		  // JavaScript and DOM storage are needed by the page and the Android bridge;
		  // LOAD_NO_CACHE makes each load fetch the page again.
		  webSettings.setJavaScriptEnabled(true);  
		  webSettings.setSupportZoom(false);   
		  webSettings.setDomStorageEnabled(true);
		  webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		  webView.setWebViewClient(new MyWebViewClient());
		  webView.setWebChromeClient(new MyWebChromeClient());
		  // Registered on every loadView call, so the page always finds the bridge as
		  // window.Android.
		  webView.addJavascriptInterface(new WebAppInterface(OfferCarAct.this), "Android");  
	      webView.loadUrl(url);//加载url  
	}
// 界面辅助类
final class MyWebViewClient extends WebViewClient{   
    @Override   
    //设定加载开始的操作  
    public void onPageStarted(WebView view, String url, Bitmap favicon) { 
          super.onPageStarted(view, url, favicon);   
    }   
    //设定加载结束的操作  
    @Override
    public void onPageFinished(WebView view, String url) {    
    	// The page becomes visible only after a load completes; onReceivedError hides it again,
    	// leaving the retry view in place.
    	webView.setVisibility(View.VISIBLE);
         super.onPageFinished(view, url);   
    }   
    //设定加载出错的时候执行的操作  
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,   
            String failingUrl) {  
    	webView.setVisibility(View.GONE);
         Common.showToast(OfferCarAct.this, R.string.faile);  
         super.onReceivedError(view, errorCode, description, failingUrl);   
    }
    
    //载入网页（点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边）  
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {   
         // Loading here and returning true keeps link navigation inside this WebView.
         view.loadUrl(url);   
         return true;   
    }   
 }   
// 对话框辅助类
final class MyWebChromeClient extends WebChromeClient { 
	@Override
	      public boolean onJsAlert(WebView view, String url, String message,   
               final JsResult result) {   
              AlertDialog.Builder b= new AlertDialog.Builder(OfferCarAct.this)
                 .setTitle("温馨提示")   
                 .setMessage(message)   
                 .setPositiveButton("确定",
                  new DialogInterface.OnClickListener() {   
                      @Override
                      public void onClick(DialogInterface dialog, int which) {   
                             result.confirm();   
                }   
        });   
               // Non-cancelable so the only way out is the button, which guarantees
               // result.confirm() runs and the page's alert call returns.
               b.setCancelable(false);   
               b.create();   
               b.show();
               // Returning true tells the WebView the alert was handled here, so it shows no
               // default dialog.
               return true;
 }    
}
/**
 * Inner class so it can write to the activity's sp; its methods run when the page calls
 * window.Android.
 */
public class WebAppInterface {
    Context mContext;

    /** Instantiate the interface and set the context */
    WebAppInterface(Context c) {
        mContext = c;
    }

    /** 保存用户名 密码 */
    @JavascriptInterface
    public void user(String sjh,String pwd) {
    	// Both values must be non-blank, otherwise nothing is saved; the two keys are committed
    	// separately.
    	if (StringUtil.isNotBlank(sjh)
				&& StringUtil.isNotBlank(pwd)) {
			sp.edit().putString("sjh", sjh)
					.commit();
			sp.edit().putString("pwd", pwd).commit();
       }
    }

}

	@Override
	public void run() {
		// 判断定位是否超过12秒
		if (aMapLocation == null) {
			// Fires 12 seconds after active() or the previous retry; once any fix has arrived, it
			// neither re-requests nor reschedules.
			Log.i("------------", "定位失败重新定位");
			 aMapLocManager = LocationManagerProxy.getInstance(this);
				// 其中 lbs 为基于网络的定位
				//第二个参数，最短时间间隔，第三个参数，最短距离
				aMapLocManager.requestLocationUpdates("lbs", 2000, 10, this);
			handler.postDelayed(this, 12000);
		}
	}
}
