// Stand-in for AndEngine's ITextureRegion: an image's size and the asset it came from.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();

	public String getAssetPath();
}
