// Stand-in for the Baidu Map SDK (its native map renderer cannot load on the JVM): only what this app calls.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The map of a MapView: its status, markers, info window and click listeners. */
public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView view;
	private final List<Marker> markers = new ArrayList<Marker>();
	private MapStatus status = new MapStatus(new LatLng(0, 0), 12);
	private float maxZoom = 21;
	private float minZoom = 3;
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;
	InfoWindow infoWindow;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMaxAndMinZoomLevel(float max, float min) {
		maxZoom = max;
		minZoom = min;
		moveTo(status.target, status.zoom);
	}

	/** Moves at once to the update's centre and zoom, the zoom kept within the bounds. */
	public void animateMapStatus(MapStatusUpdate update) {
		moveTo(update.target, update.zoom);
	}

	private void moveTo(LatLng target, float zoom) {
		status = new MapStatus(target, Math.max(minZoom, Math.min(maxZoom, zoom)));
		view.requestLayout();
		view.invalidate();
	}

	public Projection getProjection() {
		return new Projection(status, view.getWidth(), view.getHeight());
	}

	/** Adds a marker; markers are kept, and drawn, in the order of their zIndex. */
	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		markers.sort(Comparator.comparingInt(Marker::getZIndex));
		view.invalidate();
		return marker;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public void showInfoWindow(InfoWindow window) {
		if (infoWindow != null) {
			view.removeView(infoWindow.view);
		}
		infoWindow = window;
		view.addView(window.view);
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** A tap on the view: goes to the topmost marker whose icon holds the point, else to the map. */
	void onTap(int x, int y) {
		Projection projection = getProjection();
		for (int i = markers.size() - 1; i >= 0; i--) {
			Marker marker = markers.get(i);
			Rect bounds = marker.bounds(projection);
			if (x >= bounds.left && x <= bounds.right && y >= bounds.top && y <= bounds.bottom) {
				if (markerClickListener != null) {
					markerClickListener.onMarkerClick(marker);
				}
				return;
			}
		}
		if (mapClickListener != null) {
			mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
		}
	}
}
