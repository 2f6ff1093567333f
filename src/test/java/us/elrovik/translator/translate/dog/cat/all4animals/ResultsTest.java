/*
 * Robolectric tests for the Results activity, opened with "animal" and "length" extras. They check
 * that the chosen sound comes from that animal's pool, that music volume is set to its maximum,
 * that the sound loops for 200 ms per character, and that the ad path picks StartApp or Unity
 * depending on whether the interstitial has loaded. They also check that the rate prompt returns
 * after No but not after OK. Ad calls are counted with InputsTest.shown.
 */
package us.elrovik.translator.translate.dog.cat.all4animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.elrovik.translator.translate.dog.cat.all4animals.InputsTest.shown;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

	@Before
	public void soundsPlay() {
		// Every media source reports a 300 ms duration and no preparation delay, so the players
		// Results creates can prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	static ActivityController<Results> opening(int animal, int length) {
		// Returns the controller unstarted, so a test can choose between full setup() and create()
		// alone.
		return Robolectric.buildActivity(Results.class,
				new Intent().putExtra("animal", animal).putExtra("length", length));
	}

	static AlertDialog ratePrompt() {
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		// Checking the title confirms the latest dialog is the rate prompt rather than some other
		// dialog.
		assertEquals("Can you help?", shadowOf(prompt).getTitle().toString());
		return prompt;
	}

	@Test
	public void opensAtFullVolumeWithASoundOfTheChosenAnimal() {
		// Indexed by the "animal" extra: 0 cat, 1 dog, 2 bird, and 3 also draws from the bird
		// pool.
		int[][] pools = {Raws.CAT, Raws.DOG, Raws.BIRD, Raws.BIRD};
		Results results = null;
		for (int animal = 0; animal < pools.length; animal++) {
			results = opening(animal, 5).setup().get();
			int sound = results.sound;
			assertTrue(Arrays.stream(pools[animal]).anyMatch(id -> id == sound));
		}
		// Only the last opened Results is checked, after the loop; the music stream must sit at
		// its maximum.
		AudioManager audio = (AudioManager) results.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void soundLoopsFor200MsACharacterThenStops() {
		// With "length" 3, playback should last 3 × 200 = 600 ms.
		Results results = opening(1, 3).setup().get();
		Typeface font = Typeface.createFromAsset(results.getAssets(), "GoodDog.otf");
		assertEquals(font, ((TextView) results.findViewById(R.id.titles)).getTypeface());
		assertEquals(font, ((TextView) results.findViewById(R.id.info)).getTypeface());

		results.findViewById(R.id.sound).performClick();
		MediaPlayer player = results.mPlayer;
		assertTrue(player.isPlaying() && player.isLooping());
		assertEquals(results.sound, shadowOf(player).getSourceResId());
		results.findViewById(R.id.sound).performClick();
		// A click while the sound is still playing keeps the same player instead of starting
		// another.
		assertSame(player, results.mPlayer);
		assertEquals(1, shown("UnityAds", "show Interstitial_Android"));

		// The sound is still playing at 599 ms, although each source lasts only 300 ms, because it
		// loops. At 600 ms the player has reached END and a second interstitial show has been
		// logged.
		ShadowLooper.idleMainLooper(599, TimeUnit.MILLISECONDS);
		assertTrue(player.isPlaying());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals(2, shown("UnityAds", "show Interstitial_Android"));
		results.findViewById(R.id.sound).performClick();
		// A click after playback has ended builds a new player.
		assertNotEquals(player, results.mPlayer);
		// Lets this playback end too: Results.playing is static and would outlive the test.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
	}

	@Test
	public void adPathShowsStartAppUntilTheInterstitialLoads() {
		// Created only: the stand-in's load callback is still queued behind the first No.
		ActivityController<Results> controller = opening(2, 1).create();
		// The first No comes before the interstitial has loaded, so StartApp's ad is shown and
		// Unity's is not. Idling then runs the load callback, setting unityReady.
		ratePrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, shown("StartApp", "showAd"));
		assertEquals(0, shown("UnityAds", "show Interstitial_Android"));
		assertTrue(controller.get().unityReady);

		// Once unityReady is set, the same No shows the Unity interstitial instead.
		ratePrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, shown("UnityAds", "show Interstitial_Android"));
	}

	@Test
	public void ratePromptShowsUntilOkOpensTheStorePage() {
		Results results = opening(0, 2).setup().get();
		ratePrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, shown("UnityAds", "show Interstitial_Android"));
		// No writes nothing to the package-named preferences, so the prompt appears again on the
		// next open.
		assertEquals(0, results.getSharedPreferences(results.getPackageName(), 0).getAll().size());

		results = opening(0, 2).setup().get();
		ratePrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent store = shadowOf(results.getApplication()).getNextStartedActivity();
		// OK opens the store details page for this app's own application id.
		assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
		AlertDialog answered = ratePrompt();

		opening(0, 2).setup();
		// A third Results shows no new prompt, so the latest dialog is still the one answered with
		// OK.
		assertSame(answered, ShadowDialog.getLatestDialog());
	}

	@Test
	public void tryAgainOpensLaunch() {
		Results results = opening(2, 4).setup().get();
		results.findViewById(R.id.tryagain).performClick();
		// Try Again starts Launch.
		assertEquals(Launch.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
	}
}
