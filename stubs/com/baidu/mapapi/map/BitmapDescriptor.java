// Stand-in for the Baidu Map SDK (its native map renderer cannot load on the JVM): only what this app calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** The image of a marker. */
public class BitmapDescriptor {

	private final Bitmap bitmap;

	BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
