// Stand-in for AndEngine's RotationModifier: turns an entity from one angle to another (degrees) over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, pFromRotation, pToRotation);
	}

	@Override
	protected void onSetSpanValue(final IEntity pEntity, final float pRotation) {
		pEntity.setRotation(pRotation);
	}
}
