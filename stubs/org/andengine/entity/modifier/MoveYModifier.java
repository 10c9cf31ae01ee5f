// Stand-in for AndEngine's MoveYModifier: moves an entity's y from one value to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public class MoveYModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
	private final float mFromY;
	private final float mToY;

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration);
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone) {
		pEntity.setY(this.mFromY + (this.mToY - this.mFromY) * pPercentageDone);
	}
}
