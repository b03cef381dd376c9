// Stand-in for the Baidu Map SDK (its native map renderer cannot load on the JVM): only what this app calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Turns coordinates into pixels of the map view and back, in the Web Mercator projection: the world
 * is 256 * 2^zoom pixels wide and the map's centre sits in the middle of the view.
 */
public class Projection {

	private final double worldSize;
	private final double centreX;
	private final double centreY;
	private final int width;
	private final int height;

	Projection(MapStatus status, int width, int height) {
		worldSize = 256 * Math.pow(2, status.zoom);
		centreX = x(status.target.longitude);
		centreY = y(status.target.latitude);
		this.width = width;
		this.height = height;
	}

	public Point toScreenLocation(LatLng point) {
		return new Point((int) Math.round(x(point.longitude) - centreX + width / 2.0),
				(int) Math.round(y(point.latitude) - centreY + height / 2.0));
	}

	public LatLng fromScreenLocation(Point point) {
		double x = point.x - width / 2.0 + centreX;
		double y = point.y - height / 2.0 + centreY;
		double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
		return new LatLng(latitude, x / worldSize * 360 - 180);
	}

	private double x(double longitude) {
		return (longitude + 180) / 360 * worldSize;
	}

	private double y(double latitude) {
		double sin = Math.sin(Math.toRadians(latitude));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
	}
}
