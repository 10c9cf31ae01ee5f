// Stand-in for AndEngine's EaseLinear: no easing, the fraction is elapsed / duration.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	private EaseLinear() {
	}

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return pDuration > 0 ? pSecondsElapsed / pDuration : 1;
	}
}
