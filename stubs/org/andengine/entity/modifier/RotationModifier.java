// Stand-in for AndEngine's RotationModifier: turns an entity from one angle to another (degrees) over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public class RotationModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
	private final float mFromRotation;
	private final float mToRotation;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration);
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone) {
		pEntity.setRotation(this.mFromRotation + (this.mToRotation - this.mFromRotation) * pPercentageDone);
	}
}
