// Stand-in for AndEngine's MoveXModifier: moves an entity's x from one value to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public class MoveXModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
	private final float mFromX;
	private final float mToX;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration);
		this.mFromX = pFromX;
		this.mToX = pToX;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone) {
		pEntity.setX(this.mFromX + (this.mToX - this.mFromX) * pPercentageDone);
	}
}
