// Stand-in for the Unity Ads SDK, which no registry here serves: no network and no ads.
// Initialisation and loading always succeed, reported on the main thread as the SDK does;
// show only logs the placement it was asked for.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class UnityAds {

	/**
	 * No constants, unlike the SDK's error enums, so failure is never reported.
	 */
	public enum UnityAdsInitializationError {}

	public enum UnityAdsLoadError {}

	public static void initialize(Context context, String gameId, boolean testMode,
			final IUnityAdsInitializationListener listener) {
		// Ignores the game id and test mode, but still reports later, after the looper runs.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitializationComplete();
			}
		});
	}

	public static void load(final String placementId, final IUnityAdsLoadListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onUnityAdsAdLoaded(placementId);
			}
		});
	}

	public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
			IUnityAdsShowListener listener) {
		// Only logs; the SDK would display the ad and call the listener.
		Log.i("UnityAds", "show " + placementId);
	}
}
