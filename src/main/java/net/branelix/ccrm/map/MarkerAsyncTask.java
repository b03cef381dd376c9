/*
 * Adds a fixed, non-draggable location marker at the given coordinates once the task completes.
 * doInBackground only converts the first argument to a string; onPostExecute ignores that result
 * and adds the overlay with z-index 9 on the UI thread.
 */
package net.branelix.ccrm.map;

import android.os.AsyncTask;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import net.branelix.ccrmJujia.R;

/**
 * 标注异步加载
 */
public class MarkerAsyncTask extends AsyncTask<Integer, Integer, String> {

	private BaiduMap mBaiduMap;
	private Marker marker;
	private double lat;
	private double lng;

	public MarkerAsyncTask(BaiduMap mBaiduMap, Marker marker, double lat, double lng) {
		this.mBaiduMap = mBaiduMap;
		this.marker = marker;
		this.lat = lat;
		this.lng = lng;
	}
	
	@Override
	protected String doInBackground(Integer... params) {
		// At least one argument must be passed to execute, or this index throws.
		return String.valueOf(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		LatLng latLng = new LatLng(lat,lng);
		marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(latLng)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.location)).zIndex(9).draggable(false));
	}
	
}
