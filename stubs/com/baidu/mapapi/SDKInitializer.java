// Stand-in for the Baidu Map SDK (its native map renderer cannot load on the JVM): only what this app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context context;

	/** Keeps the application context, which the SDK's factories load resources from. */
	public static void initialize(Context appContext) {
		context = appContext;
	}

	public static Context getContext() {
		return context;
	}
}
