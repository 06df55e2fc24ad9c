/*
 * Shows one destination on a map and hands navigation off to an installed external map app.
 * onCreate reads the destination and title from intent extras, binds the views and posts message
 * 3000 so the handler drops a marker and centres the camera. It then starts a high-accuracy
 * location client. The location listener stores the device position and sets MyLocation, which the
 * navigation button checks before building an intent. The MapView is forwarded the activity's
 * create, resume, pause and destroy calls, and the location client is released in onDestroy.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.obdatia.zsyb.R;
import com.raltetix.core.commonutils.AppUtils;

import java.io.File;
import java.net.URISyntaxException;

/**
 * 地图定位与导航页
 *
 */
public class MyMapActivity extends BaseActivity{
	private RelativeLayout titleBg;
	public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
	public static final String AMAP_PACKAGENAME = "com.autonavi.minimap";
	private double mLat;
	private double mLon;
	private String mShopName;
	private MapView mMapView;
	private ImageView im_back;
	private TextView title_bar;
	private TextView dao;
	private AMap mAMap;
	private LatLng mLatLng;
	/**
	 * Set true only by the location listener after a fix with error code 0. The navigation button
	 * refuses to launch until then, because the fallback route uses MyLat/MyLon as its origin.
	 */
	private boolean MyLocation=false;
	private double MyLat;
	private double MyLon;
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption;
	private SharedPreferences settings;
	private String  themeColor;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_layout);
		// The theme colour defaults to #e76414 and must be read before findViews, which parses it
		// into the title bar background.
		settings = getSharedPreferences("PrefsFile", 0);
		themeColor=settings.getString("ThemeColor", "#e76414");
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		// When the condition holds, StrictMode logs disk and network access on the main thread.
		// Through penaltyDeath it also ends the process when a leaked SQLite or closable object is
		// detected.
		if (android.os.Build.VERSION.RELEASE.compareTo("3.9.9") > 0) {
			StrictMode
					.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
							.detectDiskReads().detectDiskWrites()
							.detectNetwork().penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
					.detectLeakedSqlLiteObjects()
					.detectLeakedClosableObjects().penaltyLog().penaltyDeath()
					.build());
		}

		// Missing extras default to 0, so a launch without coordinates puts the marker at latitude
		// 0, longitude 0.
		mLat = getIntent().getDoubleExtra("INTENT_LATITUDE", 0);
		mLon = getIntent().getDoubleExtra("INTENT_LONGITUDE", 0);
		mShopName = getIntent().getStringExtra("INTENT_SHOP_NAME");
		findViews();
		initViews(savedInstanceState);
		// Sent after initViews, so mAMap is already assigned when the handler runs this message on
		// the main looper.
		handler.sendMessage(Message.obtain(handler, 3000));
		//初始化
		try {
			locationClient = new AMapLocationClient(this.getApplicationContext());
		} catch (Exception e) {
			// the served location SDK declares that its client can fail to start (privacy consent not given)
			throw new IllegalStateException(e);
		}
		//设置定位参数
		locationOption = new AMapLocationClientOption();
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
		// Asking for the address makes each fix carry the country, city, district and address
		// fields that the listener reads.
		locationOption.setNeedAddress(true);
		locationClient.setLocationOption(locationOption);
		// 设置定位监听
		locationClient.setLocationListener(locationListener);
		// 启动定位
		locationClient.startLocation();

	}
	private void findViews() {
		titleBg=(RelativeLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		mMapView = (MapView) findViewById(R.id.map);
		im_back=(ImageView)findViewById(R.id.imback);
		title_bar=(TextView)findViewById(R.id.titlebar);
		dao=(TextView)findViewById(R.id.daohang);
	}

	private void initViews(Bundle savedInstanceState) {
		// The MapView gets onCreate with the saved state before getMap is called at the end of
		// this method.
		mMapView.onCreate(savedInstanceState);
		title_bar.setText(mShopName);
		im_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		dao.setText("导航");
		dao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyLocation ==false){
					Toast.makeText(MyMapActivity.this, "正在定位当前位置···", Toast.LENGTH_SHORT).show();
				}else{
					// The AMAP_PACKAGENAME app is tried first. Its navi URI carries only the
					// destination; for example, mLat 30.5 and mLon 114.3 give
					// "...&lat=30.5&lon=114.3&dev=0".
					if (isInstallByread(AMAP_PACKAGENAME)) {
						Intent intent = new Intent("android.intent.action.VIEW",
								android.net.Uri.parse("androidamap://navi?sourceApplication=" +getString(R.string.app_name)+
										"&lat=" + mLat + "&lon=" + mLon + "&dev=0"));
						intent.setPackage(AMAP_PACKAGENAME);
						startActivity(intent);
					} else if (isInstallByread(BAIDUMAP_PACKAGENAME)){
						// This branch runs when only BAIDUMAP_PACKAGENAME is installed. It builds
						// an intent: URI with the latest device fix as origin and the shop as
						// destination, both declared as gcj02 coordinates, in driving mode.
						// Intent.getIntent parses that string and throws URISyntaxException if it
						// is malformed; the exception is only printed.
						try {
							//--表示从我的位置开始导航
							String originCoord = "latlng:" + MyLat+","+MyLon
									+ "|name:我的位置";
							//目的地
							String desCoord = "latlng:" + mLat + "," + mLon
									+ "|name:终点";
							//语法如下:
							String urlString = "intent://map/direction?origin="
									+ originCoord
									+ "&destination="
									+ desCoord
									+ "&coord_type=gcj02&mode=driving&region=&src=" + getString(R.string.app_name) + "#Intent;"
									+ "scheme=bdapp;package=" + BAIDUMAP_PACKAGENAME + ";"
									+ "end";
							//启动activity
							Intent intent = Intent.getIntent(urlString);
							startActivity(intent); //启动调用

						} catch (URISyntaxException e) {
							e.printStackTrace();
						}
					}else {
						// Reached when neither map package is installed; nothing is launched.
						Toast.makeText(MyMapActivity.this, "请安装高德或百度地图···", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		// Kept non-null here because handler message 3000 calls mAMap directly.
		if (mAMap == null) {
			mAMap = mMapView.getMap();
		}
	}

	/**
	 * Runs on the main thread. 3000 places the destination marker and moves the camera to zoom 18,
	 * bearing 70 and tilt 0; 1001 and 9999 only show toasts. Within this class only 3000 is sent.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 3000) {
				mLatLng = new LatLng(mLat, mLon);
				mAMap.addMarker(new MarkerOptions().position(mLatLng));
				CameraPosition cameraPosition = new CameraPosition.Builder()
						.target(new LatLng(mLat, mLon)).zoom(18).bearing(70)
						.tilt(0).build();
				mAMap.moveCamera(CameraUpdateFactory
						.newCameraPosition(cameraPosition));
			}else if (msg.what ==1001){
				Toast.makeText(getApplicationContext(), "请检查网络连接是否正确?", Toast.LENGTH_SHORT).show();
			} else if (msg.what==9999){
				Toast.makeText(getApplicationContext(), "该地址无法定位", Toast.LENGTH_SHORT).show();
			}

		};

	};

	/**
	 * 定位监听
	 */
	AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation loc) {
			// On a fix with error code 0, only the coordinates and the MyLocation flag are kept
			// for navigation. A null result or a nonzero code shows a toast instead, with the
			// collected error code, info and detail for the latter.
			if (null != loc) {
				//解析定位结果
				StringBuffer sb = new StringBuffer();
				//errCode等于0代表定位成功，其他的为定位失败
				if(loc.getErrorCode() == 0){
					sb.append("定位成功" + "\n");
					sb.append("定位类型: " + loc.getLocationType() + "\n");
					sb.append("经    度    : " + loc.getLongitude() + "\n");
					sb.append("纬    度    : " + loc.getLatitude() + "\n");
					sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
					sb.append("提供者    : " + loc.getProvider() + "\n");

					sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
					sb.append("角    度    : " + loc.getBearing() + "\n");
					// 获取当前提供定位服务的卫星个数
					sb.append("星    数    : " + loc.getSatellites() + "\n");
					sb.append("国    家    : " + loc.getCountry() + "\n");
					sb.append("省            : " + loc.getProvince() + "\n");
					sb.append("市            : " + loc.getCity() + "\n");
					sb.append("城市编码 : " + loc.getCityCode() + "\n");
					sb.append("区            : " + loc.getDistrict() + "\n");
					sb.append("区域 码   : " + loc.getAdCode() + "\n");
					sb.append("地    址    : " + loc.getAddress() + "\n");
					sb.append("兴趣点    : " + loc.getPoiName() + "\n");
					double latitude = loc.getLatitude();
					double longitude = loc.getLongitude();
					// Each later successful fix overwrites these values, so the navigation origin
					// is always the most recent position.
					MyLat = latitude;
					MyLon = longitude;
					MyLocation=true;
				}else {
					//定位失败
					sb.append("定位失败" + "\n");
					sb.append("错误码:" + loc.getErrorCode() + "\n");
					sb.append("错误信息:" + loc.getErrorInfo() + "\n");
					sb.append("错误描述:" + loc.getLocationDetail() + "\n");
					Toast.makeText(getApplicationContext(), sb.toString(), Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
			}
		}
	};
	/**
	 * True when the package manager knows the package (the map apps are listed under <queries> in
	 * the manifest, so they are visible from SDK 30 on).
	 */
	public boolean isInstallByread(String packageName) {
		return AppUtils.isAppInstalled(this, packageName);
	}
	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulling locationClient after onDestroy makes any later pass through this block skip the
		// release.
		mMapView.onDestroy();
		// 销毁定位
		if (null != locationClient) {
			locationClient.onDestroy();
			locationClient = null;
			locationOption = null;
		}
	}
}
