// Stand-in for the Unity Ads SDK's type of the same name (see UnityAds): the app passes none.
package com.unity3d.ads;

/**
 * Declares no callbacks, unlike the Unity Ads SDK's show listener.
 */
public interface IUnityAdsShowListener {
}
