// Stand-in for the StartApp SDK, which no registry here serves: no network and no ads,
// each call only logs what was asked.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	/**
	 * Only logs, where the StartApp SDK would show an ad.
	 */
	public static void showAd(Context context) {
		Log.i("StartApp", "showAd");
	}

	public static void onBackPressed(Context context) {
		Log.i("StartApp", "onBackPressed");
	}
}
