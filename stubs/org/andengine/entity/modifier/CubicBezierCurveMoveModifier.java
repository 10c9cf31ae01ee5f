// Stand-in for AndEngine's CubicBezierCurveMoveModifier: moves an entity along a cubic Bezier curve over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class CubicBezierCurveMoveModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
	private final float[] mXs;
	private final float[] mYs;
	private final IEaseFunction mEaseFunction;

	public CubicBezierCurveMoveModifier(final float pDuration, final float pX1, final float pY1, final float pX2, final float pY2,
			final float pX3, final float pY3, final float pX4, final float pY4, final IEaseFunction pEaseFunction) {
		super(pDuration);
		this.mXs = new float[] { pX1, pX2, pX3, pX4 };
		this.mYs = new float[] { pY1, pY2, pY3, pY4 };
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone) {
		final float t = this.mEaseFunction.getPercentage(this.getSecondsElapsed(), this.getDuration());
		final float u = 1 - t;
		final float b0 = u * u * u, b1 = 3 * u * u * t, b2 = 3 * u * t * t, b3 = t * t * t;
		pEntity.setPosition(b0 * this.mXs[0] + b1 * this.mXs[1] + b2 * this.mXs[2] + b3 * this.mXs[3],
				b0 * this.mYs[0] + b1 * this.mYs[1] + b2 * this.mYs[2] + b3 * this.mYs[3]);
	}
}
