// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float remaining = pSecondsElapsed;
		do {
			final float used = this.mEntityModifier.onUpdate(remaining, pEntity);
			remaining -= used;
			if (this.mEntityModifier.isFinished()) {
				this.mEntityModifier.reset();
				if (used <= 0) {
					break;
				}
			}
		} while (remaining > 0);
		return pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		this.mEntityModifier.reset();
	}
}
