// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value of an entity from a start to an end over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public abstract class SingleValueSpanEntityModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
	private final float mFromValue;
	private final float mToValue;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		super(pDuration);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone) {
		this.onSetSpanValue(pEntity, this.mFromValue + (this.mToValue - this.mFromValue) * pPercentageDone);
	}

	protected abstract void onSetSpanValue(IEntity pEntity, float pValue);
}
