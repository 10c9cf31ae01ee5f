// Stand-in for AndEngine's IParticleInitializer: would set up each new particle (none are simulated).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
