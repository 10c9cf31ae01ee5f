// Stand-in for AndEngine's BitmapTextureFormat: the pixel format the game names.
package org.andengine.opengl.texture.bitmap;

/**
 * Only RGBA_8888 here; AndEngine's enum also offers RGB_565, RGBA_4444 and A_8.
 */
public enum BitmapTextureFormat {
	RGBA_8888
}
