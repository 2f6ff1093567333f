/*
 * Entry screen with three image buttons that map to animal indices: view `first` is 0, `second` is
 * 1 and `third` is 2. Each tap stores its index in the static `selected` and starts Inputs with it
 * as the "animal" extra, which Inputs passes on to Results. Before the layout is set, it hides the
 * title bar, goes fullscreen, records StartApp consent and starts Unity Ads and Flurry, the same
 * setup the other two screens repeat.
 */
package us.elrovik.translator.translate.dog.cat.all4animals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class Launch extends Activity {

	public static final boolean MOREAPPS = true;
	/**
	 * Read by Inputs and Results to build their market search URI.
	 */
	public static final String PUBNAME = "ExamplePublisher";

	ImageView cats,dogs,birds;
	/**
	 * Static, so it is shared by every instance and keeps the last tap. It is -1 until the first
	 * tap.
	 */
	static int selected = -1;

	/**
	 * An epoch-millisecond cutoff compared with System.currentTimeMillis() in ads(). Inputs and
	 * Results hold their own copies, so changing one does not change the others.
	 */
	public static final long time = 1687932000000l;
	public static final String startapp = "YOUR_STARTAPP_APP_ID";
	public static final String unityID = "YOUR_UNITY_GAME_ID";

	public static final String flurryID = "YOUR_FLURRY_API_KEY";

	Context context = this;
	Activity activity = this;
	boolean unityReady = false;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Records consent as granted, with the current time, every time this screen is created.
		StartAppSDK.setUserConsent(this,
				"pas",
				System.currentTimeMillis(),
				true);

		// Initialization is asynchronous, and the interstitial load is only requested once it
		// completes. Until the load callback fires, unityReady stays false.
		UnityAds.initialize(getApplicationContext(), unityID, false, new IUnityAdsInitializationListener() {
			@Override
			public void onInitializationComplete() {
				UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
					@Override
					public void onUnityAdsAdLoaded(String placementId) {
						unityReady = true;
					}

					@Override
					public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

					}
				});
			}

			@Override
			public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

			}
		});

		new FlurryAgent.Builder()
				.withLogEnabled(true)
				.withCaptureUncaughtExceptions(true)
				.build(this, flurryID);

		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.first);

		cats = findViewById(R.id.first);
		cats.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The indices must match the branches in Results: 0 picks from CAT, 1 from DOG,
				// and anything else from BIRD.
				selected = 0;
				startActivity(new Intent(getApplicationContext(), Inputs.class).putExtra("animal",selected));
			}
		});
		dogs = findViewById(R.id.second);
		dogs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selected = 1;
				startActivity(new Intent(getApplicationContext(), Inputs.class).putExtra("animal",selected));
			}
		});
		birds = findViewById(R.id.third);
		birds.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selected = 2;
				startActivity(new Intent(getApplicationContext(), Inputs.class).putExtra("animal",selected));
			}
		});
	}

	private void ads(){
		if(System.currentTimeMillis() > time) {
			// The show call passes a null listener, so unityReady is never reset after an ad is
			// shown.
			if(unityReady)	UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(), null);
			else StartAppAd.showAd(activity);
		}
	}

	@Override
	public void onBackPressed() {
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}
}
