// Stand-in for AndEngine's IParticleModifier: would change live particles over time (none are simulated).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public interface IParticleModifier<T extends IEntity> {
}
