// Stand-in for the Baidu Map SDK (its native map renderer cannot load on the JVM): only what this app calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

/** A marker on the map, its icon drawn with the bottom centre at its position. */
public class Marker {

	private final MarkerOptions options;

	Marker(MarkerOptions options) {
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public BitmapDescriptor getIcon() {
		return options.icon;
	}

	public int getZIndex() {
		return options.zIndex;
	}

	public boolean isDraggable() {
		return options.draggable;
	}

	/** Where the icon stands on the map view: its bottom centre at the marker's position. */
	Rect bounds(Projection projection) {
		Bitmap icon = options.icon.getBitmap();
		Point p = projection.toScreenLocation(options.position);
		int left = p.x - icon.getWidth() / 2;
		return new Rect(left, p.y - icon.getHeight(), left + icon.getWidth(), p.y);
	}
}
