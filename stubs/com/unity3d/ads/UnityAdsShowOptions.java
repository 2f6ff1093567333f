// Stand-in for the Unity Ads SDK's type of the same name (see UnityAds): the app sets no option.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
