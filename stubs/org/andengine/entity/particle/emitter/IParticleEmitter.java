// Stand-in for AndEngine's IParticleEmitter: where a particle system would spawn particles (none are simulated).
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
