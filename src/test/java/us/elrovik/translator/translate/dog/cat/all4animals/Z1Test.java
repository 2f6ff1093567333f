/*
 * Checks that the first service answering the live-wallpaper action is Z1, guarded by
 * BIND_WALLPAPER and pointing its meta-data at R.xml.wallpaper, and that a running Z1 creates a
 * non-null engine.
 */
package us.elrovik.translator.translate.dog.cat.all4animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Z1Test {

	@Test
	public void theDeclaredLiveWallpaperIsZ1AndCreatesItsEngine() {
		// Meta-data is only filled in when GET_META_DATA is requested, which the
		// wallpaper-resource check below needs.
		ServiceInfo service = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA)
				.get(0).serviceInfo;
		assertEquals(Z1.class.getName(), service.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, service.permission);
		assertEquals(R.xml.wallpaper, service.metaData.getInt(WallpaperService.SERVICE_META_DATA));

		// setupService also runs onCreate, so the engine is created from a started service.
		Z1 wallpaper = Robolectric.setupService(Z1.class);
		assertNotNull(wallpaper.onCreateEngine());
	}
}
