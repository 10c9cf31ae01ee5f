// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs the padded source sizes into the atlas with the Black Pawn guillotine split; positions are not kept.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BlackPawnTextureAtlasBuilder<S, A> implements ITextureAtlasBuilder<S, A> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	/**
	 * Takes bare sizes and places nothing, while AndEngine's builder adds each source to the atlas
	 * at its node's position.
	 */
	@Override
	public void build(final int pTextureAtlasWidth, final int pTextureAtlasHeight, final List<int[]> pSourceSizes) throws TextureAtlasBuilderException {
		/* Every source takes its padded size plus the spacing on its right and top; the root gets the same extra spacing, so spacing only separates neighbours. */
		final int extra = 2 * this.mTextureAtlasSourcePadding + this.mTextureAtlasSourceSpacing;
		final List<int[]> sizes = new ArrayList<int[]>();
		for (final int[] size : pSourceSizes) {
			sizes.add(new int[] { size[0] + extra, size[1] + extra });
		}
		Collections.sort(sizes, new Comparator<int[]>() {
			@Override
			public int compare(final int[] pA, final int[] pB) {
				final int byHeight = pB[1] - pA[1];
				return byHeight != 0 ? byHeight : pB[0] - pA[0];
			}
		});

		final Node root = new Node(0, 0,
				pTextureAtlasWidth - 2 * this.mTextureAtlasBorderSpacing + this.mTextureAtlasSourceSpacing,
				pTextureAtlasHeight - 2 * this.mTextureAtlasBorderSpacing + this.mTextureAtlasSourceSpacing);
		for (final int[] size : sizes) {
			if (!root.insert(size[0], size[1])) {
				throw new TextureAtlasBuilderException("Could not build: a " + (size[0] - extra) + "x" + (size[1] - extra)
						+ " source does not fit into the " + pTextureAtlasWidth + "x" + pTextureAtlasHeight + " atlas.");
			}
		}
	}

	private static class Node {
		private final int mX;
		private final int mY;
		private final int mWidth;
		private final int mHeight;
		private Node mChildA;
		private Node mChildB;
		private boolean mOccupied;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		boolean insert(final int pWidth, final int pHeight) {
			if (this.mChildA != null) {
				return this.mChildA.insert(pWidth, pHeight) || this.mChildB.insert(pWidth, pHeight);
			}
			if (this.mOccupied || pWidth > this.mWidth || pHeight > this.mHeight) {
				return false;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mOccupied = true;
				return true;
			}
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
