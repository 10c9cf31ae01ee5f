// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, passing on leftover time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		// No empty check here; AndEngine's rejects an empty list with IllegalArgumentException.
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		while (!this.isFinished()) {
			final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
			used += current.onUpdate(pSecondsElapsed - used, pEntity);
			if (!current.isFinished()) {
				break;
			}
			if (++this.mCurrentIndex == this.mEntityModifiers.length) {
				this.finish(pEntity);
			}
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
