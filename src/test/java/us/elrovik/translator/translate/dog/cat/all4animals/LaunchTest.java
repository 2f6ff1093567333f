/*
 * Checks that each of Launch's three images shows a drawable and, when clicked, starts Inputs with
 * an "animal" extra equal to its position in the array below.
 */
package us.elrovik.translator.translate.dog.cat.all4animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void eachAnimalOpensInputsWithItsIndex() {
		Launch launch = Robolectric.setupActivity(Launch.class);
		// The array order fixes the expected index: first is 0, second is 1, third is 2.
		int[] ids = {R.id.first, R.id.second, R.id.third};
		for (int animal = 0; animal < ids.length; animal++) {
			ImageView image = launch.findViewById(ids[animal]);
			assertNotNull(image.getDrawable());
			image.performClick();
			// Reading the next started intent consumes it, so each pass sees only the intent from
			// its own click.
			Intent next = shadowOf(launch).getNextStartedActivity();
			assertEquals(Inputs.class.getName(), next.getComponent().getClassName());
			assertEquals(animal, next.getIntExtra("animal", -1));
		}
	}
}
