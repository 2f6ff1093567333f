/*
 * Robolectric tests for the Inputs activity, opened either from a real Launch click or directly
 * with an "animal" extra. They check the title font, the Go button's non-cancelable progress
 * dialog and delayed handoff to Results, the alert shown for a blank message, the More button with
 * and without a store app to resolve its intent, and the back press. Ad calls are counted through
 * the log lines the ad SDK classes write, using the helper below, which ResultsTest also imports.
 */
package us.elrovik.translator.translate.dog.cat.all4animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InputsTest {

	/** How many times an ad stand-in logged this line. */
	static int shown(String tag, String msg) {
		int count = 0;
		// Matching is exact on the whole message, so "show Interstitial_Android" counts only that
		// placement; Robolectric clears ShadowLog between tests, so each count starts at zero.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.equals(msg)) count++;
		return count;
	}

	static Inputs open(int animal) {
		// setup() drives create, start and resume, so the views exist and can be clicked when this
		// returns.
		return Robolectric.buildActivity(Inputs.class, new Intent().putExtra("animal", animal)).setup().get();
	}

	@Test
	public void goTranslatesIntoResultsAfterFourToSixSeconds() {
		Launch launch = Robolectric.setupActivity(Launch.class);
		launch.findViewById(R.id.second).performClick();
		// Building from the intent Launch really started means the "animal" extra is the one the
		// second image sends, 1, as asserted below.
		Inputs inputs = Robolectric.buildActivity(Inputs.class, shadowOf(launch).getNextStartedActivity()).setup().get();
		Typeface font = Typeface.createFromAsset(inputs.getAssets(), "GoodDog.otf");
		assertEquals(font, ((TextView) inputs.findViewById(R.id.titles)).getTypeface());
		assertEquals(font, ((TextView) inputs.findViewById(R.id.inputs)).getTypeface());

		((EditText) inputs.findViewById(R.id.message)).setText(" hi ");
		inputs.findViewById(R.id.go).performClick();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Not cancelable, so back cannot dismiss it before the handoff fires.
		assertFalse(shadowOf(progress).isCancelable());
		assertEquals("Translating...", shadowOf(progress).getMessage().toString());

		// The two idles bracket the delay: nothing has started at 3999 ms and Results has started
		// by 5999 ms, so any delay from 4000 to 5999 ms passes.
		ShadowLooper.idleMainLooper(3999, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(inputs).getNextStartedActivity());
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		assertFalse(progress.isShowing());
		Intent results = shadowOf(inputs).getNextStartedActivity();
		assertEquals(Results.class.getName(), results.getComponent().getClassName());
		assertEquals(1, results.getIntExtra("animal", -1));
		assertEquals(4, results.getIntExtra("length", -1));
	}

	@Test
	public void blankMessageIsRefusedAndOkRunsTheAdPath() {
		Inputs inputs = open(0);
		((EditText) inputs.findViewById(R.id.message)).setText("   ");
		inputs.findViewById(R.id.go).performClick();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please put the message!", shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs everything queued on the main looper, including the initialisation and load
		// callbacks UnityAds posts there, before the log is counted.
		ShadowLooper.idleMainLooper();
		assertEquals(1, shown("UnityAds", "show Interstitial_Android"));
		assertNull(shadowOf(inputs).getNextStartedActivity());
	}

	@Test
	public void moreOpensThePublisherSearchOrFallsBackToAnAd() {
		Inputs inputs = open(2);
		// With activity checking on, starting an intent that no activity resolves throws, so the
		// first click finds no store and must take the ad fallback instead.
		shadowOf(inputs.getApplication()).checkActivities(true);
		inputs.findViewById(R.id.more).performClick();
		assertEquals(1, shown("UnityAds", "show Interstitial_Android"));

		Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
		// Registering a resolver for the search intent makes the second click succeed, so it opens
		// the store rather than an ad.
		shadowOf(inputs.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
		inputs.findViewById(R.id.more).performClick();
		assertEquals(store.getData(), shadowOf(inputs).getNextStartedActivity().getData());
	}

	@Test
	public void backTellsStartAppThenCloses() {
		Inputs inputs = open(1);
		inputs.onBackPressed();
		// StartAppAd.onBackPressed writes this line, so the count shows the SDK was told before
		// the activity finished.
		assertEquals(1, shown("StartApp", "onBackPressed"));
		assertTrue(inputs.isFinishing());
	}
}
