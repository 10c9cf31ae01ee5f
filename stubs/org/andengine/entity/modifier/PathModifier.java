// Stand-in for AndEngine's PathModifier: moves an entity along a polyline at constant speed over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public class PathModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
	private final Path mPath;

	/**
	 * No waypoint check here; AndEngine's PathModifier throws IllegalArgumentException for a path
	 * of fewer than two points.
	 */
	public PathModifier(final float pDuration, final Path pPath) {
		super(pDuration);
		this.mPath = pPath;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone) {
		final float[] xs = this.mPath.mCoordinatesX;
		final float[] ys = this.mPath.mCoordinatesY;
		final int last = this.mPath.mIndex - 1;
		float distance = pPercentageDone * this.mPath.getLength();
		for (int i = 0; i < last; i++) {
			final float segment = (float) Math.hypot(xs[i + 1] - xs[i], ys[i + 1] - ys[i]);
			if (distance <= segment && segment > 0) {
				final float f = distance / segment;
				pEntity.setPosition(xs[i] + (xs[i + 1] - xs[i]) * f, ys[i] + (ys[i + 1] - ys[i]) * f);
				return;
			}
			distance -= segment;
		}
		pEntity.setPosition(xs[last], ys[last]);
	}

	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mIndex] = pX;
			this.mCoordinatesY[this.mIndex] = pY;
			this.mIndex++;
			return this;
		}

		private float getLength() {
			float length = 0;
			for (int i = 1; i < this.mIndex; i++) {
				length += (float) Math.hypot(this.mCoordinatesX[i] - this.mCoordinatesX[i - 1], this.mCoordinatesY[i] - this.mCoordinatesY[i - 1]);
			}
			return length;
		}
	}
}
