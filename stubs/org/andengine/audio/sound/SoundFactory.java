// Stand-in for AndEngine's SoundFactory: checks that the asset exists and returns a silent Sound.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		SoundFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String assetPath = SoundFactory.sAssetBasePath + pAssetPath;
		// Opening the asset makes a missing file throw IOException, as AndEngine does, but nothing
		// is loaded for playback.
		final InputStream in = pContext.getAssets().open(assetPath);
		in.close();
		return new Sound();
	}
}
