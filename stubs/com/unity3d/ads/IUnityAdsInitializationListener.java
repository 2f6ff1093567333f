// Stand-in for the Unity Ads SDK's type of the same name (see UnityAds).
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
	void onInitializationComplete();

	void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
