// Stand-in for AndEngine's ScaleModifier: scales an entity uniformly from one value to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public class ScaleModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone) {
		pEntity.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pPercentageDone);
	}
}
