// Stand-in for the Unity Ads SDK's type of the same name (see UnityAds).
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
	void onUnityAdsAdLoaded(String placementId);

	void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
