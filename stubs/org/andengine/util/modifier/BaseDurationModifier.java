// Stand-in for AndEngine's BaseDurationModifier: runs for a fixed time and sets the value for the time reached.
package org.andengine.util.modifier;

public abstract class BaseDurationModifier<T> extends BaseModifier<T> {
	private final float mDuration;
	private float mSecondsElapsed;

	protected BaseDurationModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public float getDuration() {
		return this.mDuration;
	}

	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.isFinished()) {
			return 0;
		}
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used;
		if (pSecondsElapsed >= remaining) {
			used = Math.max(remaining, 0);
			this.mSecondsElapsed = this.mDuration;
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += used;
		}
		this.onSetValue(pItem, this.mDuration > 0 ? this.mSecondsElapsed / this.mDuration : 1);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}

	protected abstract void onSetValue(T pItem, float pPercentageDone);
}
