// Stand-in for AndEngine's GravityParticleInitializer: would pull particles down; a no-op here.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class GravityParticleInitializer<T extends IEntity> extends AccelerationParticleInitializer<T> {
	public GravityParticleInitializer() {
		super(0, 0, 0, 0);
	}
}
