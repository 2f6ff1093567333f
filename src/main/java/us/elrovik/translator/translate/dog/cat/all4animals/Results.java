/*
 * Plays a randomly chosen sound for the chosen animal as the "translation". A clip is picked once
 * in onCreate. Tapping the sound button plays it looping for a time based on the message length,
 * then stops and releases the player and shows an ad. Other buttons return to Launch or search the
 * store. A rating prompt appears on each visit until its OK button has been pressed once, which is
 * recorded in SharedPreferences.
 */
package us.elrovik.translator.translate.dog.cat.all4animals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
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

public class Results extends Activity{

	int animal;
	/**
	 * Static, so it carries across Results instances. While it is true, another tap shows an ad
	 * instead of starting a second player.
	 */
	static boolean playing;
	MediaPlayer mPlayer;
	/**
	 * `sound` is a raw resource ID fixed per onCreate, so repeated taps in one visit replay the
	 * same clip.
	 */
	int sound,length;
	Handler handler = new Handler();

	/**
	 * Preference key whose stored value becomes true after OK is pressed in the rating dialog.
	 */
	private static final String RATED = "ffaefas";
	/**
	 * Static, and reassigned on each onCreate before askAboutRate can read it.
	 */
	private static SharedPreferences prefs;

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

		setContentView(R.layout.third);

		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Sets the music stream to its maximum on each entry. The flag suppresses the tone and
		// vibration that a volume change would otherwise trigger.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC,
				audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
				AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

		prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

		animal = getIntent().getExtras().getInt("animal");
		// Inputs sends the untrimmed character count, which is at least 1 because blank messages
		// never get past it.
		length = getIntent().getExtras().getInt("length");

		TextView appname = findViewById(R.id.titles);
		TextView info = findViewById(R.id.info);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),  "GoodDog.otf");
		appname.setTypeface(custom_font);
		info.setTypeface(custom_font);

		// For example, animal 1 draws nextInt(18), an index from 0 to 17 into DOG. Any value other
		// than 0 or 1, including -1, falls through to BIRD.
		if(animal == 0) sound = Raws.CAT[new Random().nextInt(Raws.CAT.length)];
		else if(animal == 1) sound = Raws.DOG[new Random().nextInt(Raws.DOG.length)];
		else sound = Raws.BIRD[new Random().nextInt(Raws.BIRD.length)];

		ImageView imageView = findViewById(R.id.sound);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!playing){
					mPlayer = MediaPlayer.create(Results.this, sound);
					// Looping lets a short clip fill the whole timed span, which the handler below
					// ends.
					mPlayer.setLooping(true); // Set looping 
					mPlayer.start();       // Start playing

					// Plays for 200 ms per character. A 12-character message plays for 2400 ms.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							mPlayer.stop();
							mPlayer.release();
							// Clearing `playing` here is the only way a new playback can be
							// started again.
							playing = false;
							ads();
						}
					}, length*100*2);
					// Both this line and the Runnable run on the main thread, so the flag is set
					// before the timer can fire.
					playing = true;
				}else {
					ads();
				}
			}
		});
		ImageView tryAgain = findViewById(R.id.tryagain);
		tryAgain.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// This screen is not finished, so it stays on the back stack under the new Launch.
				startActivity(new Intent(getApplicationContext(), Launch.class));
			}
		});
		ImageView more = findViewById(R.id.more);
		more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					Intent storeIntent = new Intent(Intent.ACTION_VIEW);
					storeIntent.setData(Uri.parse("market://search?q=pub:" + Launch.PUBNAME));
					startActivity(storeIntent);
				}catch(Exception ex){
					ads();
				}
			}
		});
		// "No" stores nothing, so the prompt returns on the next visit. Only OK ends it.
		if(!prefs.getBoolean(RATED, false))	askAboutRate();
	}

	private void ads(){
		if(System.currentTimeMillis() > time) {
			if(unityReady)	UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(), null);
			else StartAppAd.showAd(activity);
		}
	}

	@Override
	public void onBackPressed() {
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}

	/**
	 * Builds the rating dialog on this activity's context. "No" shows an ad, while OK opens the
	 * app's store page or shows an ad if that fails.
	 */
	public void askAboutRate() {
		new AlertDialog.Builder(context)
				.setTitle("Can you help?")
				.setMessage("Please rate app if you like it")
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						ads();
					}
				})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try{
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// NEW_TASK lets the store page open in its own task.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setData(Uri.parse("market://details?id="
									+ context.getPackageName()));
							context.startActivity(intent);
						}catch(Exception ex){
							ads();
						}
						// The flag is stored even when the store page could not open, so a failed
						// attempt also stops future prompts. commit() writes synchronously on the
						// UI thread.
						SharedPreferences.Editor editor = prefs.edit();
						editor.putBoolean(RATED, true);
						editor.commit();
					}
				})
				.show();
	}
}
