// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads an asset PNG's size (decode bounds only) and adds its region to the atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		BitmapTextureAtlasTextureRegionFactory.sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final String assetPath = BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath;
		final int[] size = BitmapTextureAtlasTextureRegionFactory.readSize(pContext, assetPath);
		final TextureRegion textureRegion = new TextureRegion(assetPath, size[0], size[1]);
		pBuildableBitmapTextureAtlas.addSource(size[0], size[1]);
		return textureRegion;
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final String assetPath = BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath;
		final int[] size = BitmapTextureAtlasTextureRegionFactory.readSize(pContext, assetPath);
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(assetPath, size[0], size[1], pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addSource(size[0], size[1]);
		return tiledTextureRegion;
	}

	private static int[] readSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// A failed read throws here, as does a zero size below, while AndEngine's asset source
			// only logs a failed read.
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not a decodable image: " + pAssetPath);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
