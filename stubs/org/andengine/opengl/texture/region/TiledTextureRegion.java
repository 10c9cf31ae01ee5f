// Stand-in for AndEngine's TiledTextureRegion: an asset image split evenly into columns x rows tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(final String pAssetPath, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pAssetPath, pWidth / pTileColumns, pHeight / pTileRows);
		this.mTileCount = pTileColumns * pTileRows;
	}

	@Override
	public int getTileCount() {
		return this.mTileCount;
	}
}
