package us.elrovik.translator.translate.dog.cat.all4animals;

import android.service.wallpaper.WallpaperService;

/**
 * Live wallpaper service whose engine draws nothing.
 */
public class Z1 extends WallpaperService {

	/**
	 * Keeps every default Engine behaviour and overrides no drawing callbacks.
	 */
	class WallpaperEngine extends Engine {

		public WallpaperEngine() {
		}
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

}
