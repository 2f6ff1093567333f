/*
 * Takes the message for the animal chosen on the first screen and pretends to translate it. The
 * animal index arrives as the "animal" extra. After a non-empty message, a non-cancelable
 * "Translating..." dialog stays up for a random 4 to 6 seconds, then Results opens with the same
 * animal and the message's character count. Nothing here uses the text beyond its length. ads()
 * shows a Unity interstitial once one has loaded, otherwise a StartApp ad, and only after the
 * `time` cutoff has passed.
 */
package us.elrovik.translator.translate.dog.cat.all4animals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Random;

public class Inputs extends Activity {

	TextView appname,select;
	EditText edit;
	ImageView more;

	/**
	 * Stays -1 until onCreate reads the extra. Launch sends 0, 1 or 2.
	 */
	int animal = -1;

	public static final long time = 1687932000000l;
	public static final String startapp = "YOUR_STARTAPP_APP_ID";
	public static final String unityID = "YOUR_UNITY_GAME_ID";

	public static final String flurryID = "YOUR_FLURRY_API_KEY";

	Context context = this;
	Activity activity = this;
	/**
	 * Set to true only by the Unity load callback. If initialization or loading fails it stays
	 * false, so ads() falls back to StartApp.
	 */
	boolean unityReady = false;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		StartAppSDK.setUserConsent(this,
				"pas",
				System.currentTimeMillis(),
				true);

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

		setContentView(R.layout.second);

		// getExtras() is null when the activity starts without extras, and the getInt call then
		// throws. A bundle without the key yields 0, which is the cat index.
		animal = getIntent().getExtras().getInt("animal");

		appname = findViewById(R.id.titles);
		select = findViewById(R.id.inputs);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),  "GoodDog.otf");
		appname.setTypeface(custom_font);
		select.setTypeface(custom_font);

		edit = findViewById(R.id.message);
		ImageView imageView = findViewById(R.id.go);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimming makes whitespace-only input count as empty. Confirming the alert shows
				// an ad and does not move to Results.
				if(edit.getText().toString().trim().isEmpty()){
					new AlertDialog.Builder(Inputs.this)
							.setMessage("Please put the message!")
							.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									ads();
								}})
							.setIcon(android.R.drawable.ic_dialog_alert)
							.show();
				}
				else{
					final ProgressDialog progress = ProgressDialog.show(Inputs.this,
							"", "Translating...", true, false);
					progress.show();
					// The delay is nextInt(2000)+4000, which gives 4000 to 5999 ms. For example, a
					// draw of 1500 waits 5.5 s.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							// To dismiss the dialog
							progress.dismiss();
							// The length is read when the delay fires and is not trimmed, so "  hi
							// " sends 5. Results turns this count into its playback time.
							startActivity(new Intent(getApplicationContext(), Results.class).putExtra("animal", animal).putExtra("length", edit.getText().toString().length()));
						}}, new Random().nextInt(2000)+4000);
				}
			}
		});
		more = findViewById(R.id.more);
		more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					Intent storeIntent = new Intent(Intent.ACTION_VIEW);
					// Only a device with an app that handles market: URIs can open this. Otherwise
					// startActivity throws, and the catch shows an ad instead.
					storeIntent.setData(Uri.parse("market://search?q=pub:" + Launch.PUBNAME));
					startActivity(storeIntent);
				}catch(Exception ex){
					ads();
				}
			}
		});
	}

	/**
	 * Does nothing until the clock passes `time`, so early runs show no ads.
	 */
	private void ads(){
		if(System.currentTimeMillis() > time) {
			if(unityReady)	UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(), null);
			else StartAppAd.showAd(activity);
		}
	}

	@Override
	public void onBackPressed() {
		// Gives StartApp its back-press hook before the normal finish.
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}
}
