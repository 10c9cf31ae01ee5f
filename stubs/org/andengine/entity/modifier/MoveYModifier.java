// Stand-in for AndEngine's MoveYModifier: moves an entity's y from one value to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetSpanValue(final IEntity pEntity, final float pY) {
		pEntity.setY(pY);
	}
}
