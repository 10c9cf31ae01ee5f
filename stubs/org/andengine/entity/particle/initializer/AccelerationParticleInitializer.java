// Stand-in for AndEngine's AccelerationParticleInitializer: would give particles a random acceleration; a no-op here.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pMinAccelerationX, final float pMaxAccelerationX, final float pMinAccelerationY, final float pMaxAccelerationY) {
	}

	public void setAccelerationY(final float pAccelerationY) {
	}
}
