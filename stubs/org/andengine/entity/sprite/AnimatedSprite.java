// Stand-in for AndEngine's AnimatedSprite: a sprite showing one tile of a tiled region, optionally stepping through the tiles over time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private static final int LOOP_CONTINUOUS = -1;

	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long mFrameDurationNanos;
	private boolean mAnimationLooping;
	private long mAnimationProgressNanos;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) this.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/** Any index is kept, even one beyond the region's tiles. */
	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	/** Loops over all tiles, pFrameDurationEach milliseconds each. */
	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true, null);
	}

	/** Steps over all tiles once (pLoop false, then onAnimationFinished) or forever. */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDurationNanos = pFrameDurationEach * 1000000L;
		this.mAnimationLooping = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationProgressNanos = 0;
		this.mAnimationRunning = true;
		this.mCurrentTileIndex = 0;
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoop ? LOOP_CONTINUOUS : 0);
		}
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.updateAnimation(pSecondsElapsed);
		}
	}

	private void updateAnimation(final float pSecondsElapsed) {
		final int frameCount = this.getTiledTextureRegion().getTileCount();
		final long loopDurationNanos = this.mFrameDurationNanos * frameCount;
		final IAnimationListener listener = this.mAnimationListener;
		this.mAnimationProgressNanos += Math.round(pSecondsElapsed * 1e9);
		if (!this.mAnimationLooping && this.mAnimationProgressNanos >= loopDurationNanos) {
			this.mAnimationRunning = false;
			this.changeTile(Math.max(frameCount - 1, 0));
			if (listener != null) {
				listener.onAnimationLoopFinished(this, 0, 0);
				listener.onAnimationFinished(this);
			}
			return;
		}
		if (loopDurationNanos <= 0) {
			return;
		}
		if (this.mAnimationProgressNanos >= loopDurationNanos) {
			this.mAnimationProgressNanos %= loopDurationNanos;
			if (listener != null) {
				listener.onAnimationLoopFinished(this, LOOP_CONTINUOUS, LOOP_CONTINUOUS);
			}
		}
		this.changeTile(Math.min((int) (this.mAnimationProgressNanos / this.mFrameDurationNanos), frameCount - 1));
	}

	private void changeTile(final int pNewTileIndex) {
		final int oldTileIndex = this.mCurrentTileIndex;
		if (pNewTileIndex != oldTileIndex) {
			this.mCurrentTileIndex = pNewTileIndex;
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationFrameChanged(this, oldTileIndex, pNewTileIndex);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
