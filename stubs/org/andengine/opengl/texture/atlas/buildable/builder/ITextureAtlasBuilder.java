// Stand-in for AndEngine's ITextureAtlasBuilder: checks that the source images of an atlas fit into it.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<S, A> {
	/** @param pSourceSizes one {width, height} per source image. */
	public void build(final int pTextureAtlasWidth, final int pTextureAtlasHeight, final List<int[]> pSourceSizes) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
