// Stand-in for AndEngine's MoveXModifier: moves an entity's x from one value to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, pFromX, pToX);
	}

	@Override
	protected void onSetSpanValue(final IEntity pEntity, final float pX) {
		pEntity.setX(pX);
	}
}
