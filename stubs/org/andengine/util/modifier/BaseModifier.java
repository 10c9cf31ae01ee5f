// Stand-in for AndEngine's BaseModifier: the finished and auto-unregister flags and the finish hook.
package org.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {
	private boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public final boolean isAutoUnregisterWhenFinished() {
		return this.mAutoUnregisterWhenFinished;
	}

	@Override
	public final void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	/** No listeners are kept here, so there is never one to remove. */
	@Override
	public boolean removeModifierListener(final IModifierListener<T> pModifierListener) {
		return false;
	}

	@Override
	public void reset() {
		this.mFinished = false;
	}

	protected final void finish(final T pItem) {
		this.mFinished = true;
		this.onModifierFinished(pItem);
	}

	/**
	 * Empty here; AndEngine's BaseModifier tells each registered listener.
	 */
	protected void onModifierFinished(final T pItem) {
	}
}
