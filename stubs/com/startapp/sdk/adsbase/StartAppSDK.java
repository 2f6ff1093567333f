// Stand-in for the StartApp SDK, which no registry here serves (see StartAppAd): the consent
// is only logged.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	public static void setUserConsent(Context context, String consentType, long timestamp,
			boolean enabled) {
		// Only logs, where the StartApp SDK would record the consent.
		Log.i("StartApp", "setUserConsent " + consentType + "=" + enabled + " at " + timestamp);
	}
}
