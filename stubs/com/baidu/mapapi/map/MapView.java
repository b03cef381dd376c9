// Stand-in for the Baidu Map SDK (its native map renderer cannot load on the JVM): only what this app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ZoomControls;

/**
 * The map view. It draws no map tiles: a plain background, the markers, the info window and the
 * SDK's own zoom buttons, a ZoomControls child at the bottom right.
 */
public class MapView extends ViewGroup {

	private final BaiduMap map = new BaiduMap(this);
	private final ZoomControls zoomControls;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(0xFFE8EDE0);
		zoomControls = new ZoomControls(context);
		addView(zoomControls);
	}

	public BaiduMap getMap() {
		return map;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l, h = b - t;
		zoomControls.layout(w - zoomControls.getMeasuredWidth(), h - zoomControls.getMeasuredHeight(), w, h);
		InfoWindow window = map.infoWindow;
		if (window != null) {
			View v = window.view;
			Point p = map.getProjection().toScreenLocation(window.position);
			int bottom = p.y + window.yOffset;
			int left = p.x - v.getMeasuredWidth() / 2;
			v.layout(left, bottom - v.getMeasuredHeight(), left + v.getMeasuredWidth(), bottom);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Projection projection = map.getProjection();
		for (Marker marker : map.getMarkers()) {
			Rect bounds = marker.bounds(projection);
			canvas.drawBitmap(marker.getIcon().getBitmap(), bounds.left, bounds.top, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			map.onTap((int) event.getX(), (int) event.getY());
		}
		return true;
	}

	/** Nothing to pause, resume or free: this stand-in loads no tiles and runs no renderer. */
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
