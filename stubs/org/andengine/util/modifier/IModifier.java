// Stand-in for AndEngine's IModifier: a time-driven change applied to an item on each update.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** @return the seconds of pSecondsElapsed this modifier used (less than given once it finishes). */
	float onUpdate(float pSecondsElapsed, T pItem);

	void reset();

	boolean isFinished();

	boolean isAutoUnregisterWhenFinished();

	void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

	/**
	 * No addModifierListener, unlike AndEngine's IModifier.
	 */
	boolean removeModifierListener(IModifierListener<T> pModifierListener);

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
