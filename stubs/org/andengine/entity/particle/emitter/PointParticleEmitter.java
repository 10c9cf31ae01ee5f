// Stand-in for AndEngine's PointParticleEmitter: an emitter at one point; no particles are simulated.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}
}
