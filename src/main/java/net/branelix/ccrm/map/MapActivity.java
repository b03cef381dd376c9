/*
 * Shows one location on a Baidu map. onCreate reads latitude, longitude and address from string
 * extras, centres the map there and adds a marker through MarkerAsyncTask. One second later it
 * opens an info window with the address just above the point. The navigate button hands the
 * coordinates and address to the Baidu Map app as an intent URI when that app is installed.
 * Lifecycle callbacks are forwarded to the MapView, and onDestroy drops the pending info-window
 * task.
 */
package net.branelix.ccrm.map;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import net.branelix.ccrmJujia.R;

/**
 * 地图页面
 */
public class MapActivity extends Activity {
	
	private BaiduMap mBaiduMap;
	private Marker marker;
	
	// 百度地图
	private MapView mMapView;
	
	private View topBarView;
	
	private View iwView;
	
	private float density;
	
	private double lat = 0;
	private double lng = 0;
	private String address;

	// 顶部返回键
	private ImageView backButton;

	private Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Baidu SDK must be initialised before setContentView inflates the layout that holds
		// the MapView.
		SDKInitializer.initialize(getApplicationContext());

		setContentView(R.layout.map_baidu_main);

		mMapView = (MapView) findViewById(R.id.bmapView);
		backButton = (ImageView) findViewById(R.id.back);
		mBaiduMap = mMapView.getMap();
		TextView navigateView = (TextView) findViewById(R.id.navigate);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		density  = metric.density;

		Intent intent = getIntent();
		try {
			// A missing or non-numeric extra throws and is swallowed; values already parsed stay,
			// so a bad lng leaves lat set and lng at 0.
			lat = Double.parseDouble(intent.getStringExtra("lat"));
			lng = Double.parseDouble(intent.getStringExtra("lng"));
		} catch (Exception ex) {
		}
		address = intent.getStringExtra("address");
		
		//隐藏百度地图缩放控件
		int childCount = mMapView.getChildCount();
		View zoom = null;
		// Looks through the map view's direct children for the first ZoomControls so it can be
		// hidden.
		for (int i = 0; i < childCount; i++) {
			View child = mMapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				zoom = child;
				break;
			}
		}
		zoom.setVisibility(View.GONE);
		
		//设置最大缩放级别和最小缩放级别
		mBaiduMap.setMaxAndMinZoomLevel(19,8);

		// Centres on the point at zoom 13, inside the 8 to 19 range set above.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lng),13f);
		mBaiduMap.animateMapStatus(u);
        
		topBarView = findViewById(R.id.top);

        //更新标注
    	MarkerAsyncTask markerAsyncTask = new MarkerAsyncTask(mBaiduMap, marker, lat, lng);
    	// The marker is added on the UI thread in onPostExecute; the task stores the new Marker in
    	// its own field, so this activity's marker stays null.
    	markerAsyncTask.execute(0);
    	
    	//窗口显示位置
    	handler.postDelayed(new Runnable() {
			// Posted to a handler created on the main thread, so it runs there; onDestroy removes
			// it if the activity closes within the second.
			public void run() {
				LayoutInflater iInflater = LayoutInflater.from(MapActivity.this);
				iwView  = iInflater.inflate(R.layout.map_infowindow, null);
				// 设置 infowindow 的背景图片
				iwView.setBackgroundResource(R.drawable.location_tips);
				iwView.setPadding(30, 20, 30, 50);
				TextView addressTxt= (TextView)iwView.findViewById(R.id.address);
				addressTxt.setText(address);
				
				//更新infowindow位置
				LatLng ll = new LatLng(lat, lng);
				// Moves the anchor up by 17*density pixels, and left by 9*density when density
				// exceeds 2, then maps it back to a LatLng: at density 3 that is 51 pixels up and
				// 27 left.
				Point p = mBaiduMap.getProjection().toScreenLocation(ll);
				p.y = (int)(p.y - 17*density);
				if(density > 2.0){
					p.x = (int)(p.x - 9*density);
				}
				LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
				InfoWindow mInfoWindow = new InfoWindow(iwView, llInfo, -15);
				mBaiduMap.showInfoWindow(mInfoWindow);
			}
    	}, 1000);

    	// 返回键按下
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		// 导航按钮
		navigateView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					// Without the Baidu Map package the method shows a toast and returns before
					// building the URI.
					if(!isInstalled("com.baidu.BaiduMap")){
						systemNotice("没有安装百度地图客户端，暂无法使用此功能");
						return;
					}

					//调用百度地图api
					String intentStr = "intent://map/direction?" +
							"destination=latlng:"+lat+","+lng+"|name:"+ Uri.encode(address)+        //终点
							"&mode=driving" +          //导航路线方式
							"&region="+"" +           //
							"&src=果购#Intent;" +
							"scheme=bdapp;package=com.baidu.BaiduMap;end";

					// Parsing the URI or starting the activity can throw; the catch below shows a
					// retry toast and logs the stack trace.
					Intent intent = Intent.getIntent(intentStr);
					startActivity(intent); //启动调用

				} catch (Exception ex) {
					systemNotice("导航启动出错，请重试");
					ex.printStackTrace();
				}
			}
		});
		
		//点击地图
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			public void onMapClick(LatLng arg0) {
			}
			// Both click listeners do nothing; the false returns mark POI and marker clicks as not
			// handled.
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}
		});
		
		//点击标注
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			public boolean onMarkerClick(Marker arg0) {
				return false;
			}
		});
	}

	//消息提示
	public void systemNotice(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	 /**
     * 通过包管理器检查包是否已安装
     * @param packagename
     * @return true or false
     */
    public boolean isInstalled(String packagename) {
        try {
            // Flag 0 asks for no extra package details; NameNotFoundException means the package is
            // absent.
            getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

	protected void onPause() {
        super.onPause();
        if(mMapView != null){
        	mMapView.onPause();
        }
    }

    protected void onResume() {
        super.onResume();
        if(mMapView != null){
        	mMapView.onResume();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Removes the delayed info-window runnable so it cannot touch the map after destroy.
        handler.removeCallbacksAndMessages(null);
        if(mMapView != null){
        	mMapView.onDestroy();
        }
    }

    public void onBackPressed() {
    	super.onBackPressed();
    	finish();
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    	    return super.onKeyDown(keyCode, event);
    	}
		return super.onKeyDown(keyCode, event);
	}
    
}
