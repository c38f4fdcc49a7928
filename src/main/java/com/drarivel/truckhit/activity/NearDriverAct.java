/*
 * Shows an AMap map that centres on the device's first location fix and places a marker for each
 * nearby driver fetched from the server. onResume clears markers, resets the first flag and starts
 * location updates through activate; onPause stops and drops the location manager with deactivate,
 * so each resume starts a new request. The first fix after a resume moves the camera and asks
 * NearDriverMgr for drivers, whose reply reaches handler. handler fills drivers and adds titled
 * markers, and render later finds a marker's driver by matching its title to the car number.
 */
package com.drarivel.truckhit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.drarivel.truckhit.common.Common;
import com.drarivel.truckhit.entity.Driver;
import com.drarivel.truckhit.manager.NearDriverMgr;
import com.drarivel.truckhit.util.HttpUtil;
import com.drarivel.truckhit.util.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近车源
 * 
 */
public class NearDriverAct extends Activity implements LocationSource,
		AMap.InfoWindowAdapter, AMapLocationListener, AMap.OnMarkerClickListener,
		AMap.OnMapClickListener {
	private MapView mapView;
	private AMap aMap;

	private LocationSource.OnLocationChangedListener mListener;
	private LocationManagerProxy mAMapLocationManager;
	private LatLonPoint lp;
	
	/**
	 * True until the first fix after each resume has been handled; only that fix moves the camera
	 * and fetches drivers.
	 */
	private boolean first = true;
	/**
	 * Replaced by handler with the fetched list; render searches it by car number to fill info
	 * windows.
	 */
	private List<Driver> drivers = new ArrayList<Driver>();
	/**
	 * Every marker added by handler, kept so clearMark can take them off the map on resume.
	 */
	private List<Marker> markers = new ArrayList<Marker>();
	private Marker marker = null;
	private SharedPreferences sp;
	/**
	 * Last marker tapped, so a tap on the map can hide its info window.
	 */
	private Marker clickedMarker;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_near_driver);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.neardriver);
        ImageButton ivMianhome = (ImageButton) findViewById(R.id.iv_mianhome);
        ivMianhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent intent = new Intent(NearDriverAct.this,
                        MenuAct.class);
                intent.putExtra("title", R.string.neardriver);
                startActivity(intent); 
            }
		
        }); 
	    ImageButton back = (ImageButton) findViewById(R.id.ibtn_return);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            }
        });
        if("1".equals(getIntent().getStringExtra("type"))){
        	back.setVisibility(View.VISIBLE);
        	ivMianhome.setVisibility(View.GONE);
        }
		mapView = (MapView) findViewById(R.id.map);
		// Has to run before initMap, which reads the map from this view.
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		sp = this.getSharedPreferences("common_data",
				Context.MODE_PRIVATE);
		initMap();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MyApp.getInstance().addActivity(this);
		// Old markers are removed and first is reset so the next fix fetches and draws a fresh set
		// of drivers.
		clearMark();
		first = true;
		// Restarts updates that onPause stopped; mListener is whatever an earlier activate call
		// stored, or null if none has.
		activate(mListener);
		mapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Drops the location manager, so activate builds a new one on resume.
		deactivate();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	/**
	 * 初始化AMap对象
	 */
	private void initMap() {
		if (aMap == null) {
			aMap = mapView.getMap();
			// Fixed starting view at zoom 12, shown until the first fix moves the camera to zoom
			// 14.
			LatLng tempLatLng = new LatLng(38.055785, 114.501596);
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tempLatLng, 12));
			aMap.setOnMarkerClickListener(this);
			aMap.setOnMapClickListener(this);
			setUpMap();
		}
	}

	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		aMap.setMyLocationType(1);// 设置定位模式
		aMap.setInfoWindowAdapter(this);
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		if (!HttpUtil.isNetworkAvailable(this)) {
			Common.showToast(this, R.string.network_warning);
		}
		mListener = listener;
		// A manager is created only when none exists, so repeated calls do not register a second
		// request.
		if (mAMapLocationManager == null) {
			mAMapLocationManager = LocationManagerProxy.getInstance(this);
			mAMapLocationManager.requestLocationUpdates(
					"lbs", 2000, 10, this);
		}
	}
	public void clearMark() {
		if (markers != null && markers.size() > 0) {
			for (int i = 0; i < markers.size(); i++) {
				markers.get(i).remove();
			}
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		if (mAMapLocationManager != null) {
			mAMapLocationManager.removeUpdates(this);
			mAMapLocationManager.destory();
		}
		// Set to null even when it was already null, which is what lets activate create a new
		// manager next time.
		mAMapLocationManager = null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		View infoContent = getLayoutInflater().inflate(
				R.layout.custom_info_contents, null);
		render(marker, infoContent);
		return infoContent;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		View infoWindow = getLayoutInflater().inflate(
				R.layout.custom_info_window, null);
		render(marker, infoWindow);
		return infoWindow;
	}

	/**
	 * 自定义infowinfow窗口
	 */
	public void render(Marker marker, View view) {
		TextView carnum = (TextView) view.findViewById(R.id.tv_carnum);
		carnum.setText(marker.getTitle());
		// Every driver whose car number equals the marker title writes into the same views, so
		// with duplicates the last match wins; with no match only the car number is shown.
		if (drivers.size() > 0) {
			for (int i = 0; i < drivers.size(); i++) {
				if (drivers.get(i).getChehao().equals(marker.getTitle())) {
					TextView name = (TextView) view.findViewById(R.id.tv_name);
					name.setText(drivers.get(i).getIdx());
					TextView danshu = (TextView) view
							.findViewById(R.id.tv_danshu);
					danshu.setText(drivers.get(i).getDan());// 单数
					TextView cartype = (TextView) view
							.findViewById(R.id.tv_cartype);
					cartype.setText(drivers.get(i).getCheliang());
					TextView phone = (TextView) view
							.findViewById(R.id.tv_phone);
					phone.setText(drivers.get(i).getTel());
				}
			}
		}
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * 返回定位后的经纬度
	 */
	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		if (mListener != null && aLocation != null) {
			if (first) {
				// Only this first fix is passed to the map's location layer; later fixes are
				// dropped until the next resume resets first.
				mListener.onLocationChanged(aLocation);
				aMap.setMyLocationRotateAngle(aMap.getCameraPosition().bearing);
				lp = new LatLonPoint(aLocation.getLatitude(),
						aLocation.getLongitude());
				first = false;
				// 设置打开软件时的最初的状态地图比例
				LatLng tempLatLng = new LatLng(lp.getLatitude(),
						lp.getLongitude());
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tempLatLng, 14));
				NearDriverMgr driverMgr = new NearDriverMgr(NearDriverAct.this);
				// The query sends longitude as lonx and latitude as laty; for example, a fix at
				// latitude 38.0 and longitude 114.5 gives "lonx=114.5&laty=38.0".
				driverMgr.getDriverList("lonx=" + lp.getLongitude() + "&laty="
						+ lp.getLatitude(), handler);
			}
		}
	}

	
	//获取周边信息
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// The loading indicator is cancelled for every message, but only what 0 adds markers.
			Common.cancelLoading();
			switch (msg.what) {
			case 0:
				Bundle bundle = msg.getData();
				ArrayList<?> list = bundle.getParcelableArrayList("dealers");
				// The bundle list's first element holds the driver list; an empty driver list adds
				// no markers.
				drivers = (List<Driver>) list.get(0);
				for (int i = 0; i < drivers.size(); i++) {
					MarkerOptions markerOption = new MarkerOptions();
					markerOption.position(new LatLng(Double
							.valueOf(drivers.get(i).getLat()), Double
							.valueOf(drivers.get(i).getLon())));
					// The car number becomes the marker title, which is the key render uses to
					// look up the driver.
					markerOption.title(drivers.get(i).getChehao());
					markerOption.perspective(true);
					markerOption.draggable(true);
					markerOption.icon(BitmapDescriptorFactory
							.fromBitmap(BitmapFactory.decodeResource(
									getResources(), R.drawable.iv_mark)));

					markerOption.setFlat(true);
					marker = aMap.addMarker(markerOption);
					markers.add(marker);
				}

				break;
			}
		}
	};

	@Override
	public boolean onMarkerClick(Marker marker) {
		if (marker != null) {
			clickedMarker = marker;
		}
		// Returning false lets the map carry out its default marker-click handling; clickedMarker
		// records the last marker clicked.
		return false;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		if (clickedMarker != null) {
			// Hides only the last tapped marker's info window; clickedMarker keeps its value
			// afterwards.
			clickedMarker.hideInfoWindow();
		}

	}

}
