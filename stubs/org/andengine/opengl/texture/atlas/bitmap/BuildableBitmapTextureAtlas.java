// Stand-in for AndEngine's BuildableBitmapTextureAtlas: remembers its regions' image sizes, build() checks they fit, load()/unload() do nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private final List<int[]> mSourceSizes = new ArrayList<int[]>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	void addSource(final int pSourceWidth, final int pSourceHeight) {
		this.mSourceSizes.add(new int[] { pSourceWidth, pSourceHeight });
	}

	/**
	 * Only checks that the recorded sizes fit, while AndEngine's build also places each source's
	 * region in the atlas.
	 */
	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(this.mWidth, this.mHeight, this.mSourceSizes);
		return this;
	}

	/**
	 * Does nothing here, while AndEngine's load hands the atlas to the TextureManager to upload.
	 */
	public void load() {
	}

	public void unload() {
	}
}
