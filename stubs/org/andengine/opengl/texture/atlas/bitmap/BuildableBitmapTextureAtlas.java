// Stand-in for AndEngine's BuildableBitmapTextureAtlas: remembers its regions' image sizes, build() checks they fit, load()/unload() only flag.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BuildableBitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private final List<ITextureRegion> mTextureRegions = new ArrayList<ITextureRegion>();
	private final List<int[]> mSourceSizes = new ArrayList<int[]>();
	private boolean mBuilt;
	private boolean mLoaded;

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	void addTextureRegion(final ITextureRegion pTextureRegion, final int pSourceWidth, final int pSourceHeight) {
		this.mTextureRegions.add(pTextureRegion);
		this.mSourceSizes.add(new int[] { pSourceWidth, pSourceHeight });
	}

	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(this.mWidth, this.mHeight, this.mSourceSizes);
		this.mBuilt = true;
		return this;
	}

	public void load() {
		this.mLoaded = true;
	}

	public void unload() {
		this.mLoaded = false;
	}

	public boolean isBuilt() {
		return this.mBuilt;
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public List<ITextureRegion> getTextureRegions() {
		return this.mTextureRegions;
	}
}
