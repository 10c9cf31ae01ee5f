// Stand-in for AndEngine's TextureRegion: the size of an asset image and its path.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final String mAssetPath;
	private final float mWidth;
	private final float mHeight;

	/**
	 * Takes only a path and size, not the texture and atlas position AndEngine's constructor
	 * takes.
	 */
	public TextureRegion(final String pAssetPath, final float pWidth, final float pHeight) {
		this.mAssetPath = pAssetPath;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public String getAssetPath() {
		return this.mAssetPath;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
