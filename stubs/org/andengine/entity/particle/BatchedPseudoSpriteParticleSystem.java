// Stand-in for AndEngine's BatchedPseudoSpriteParticleSystem: a plain entity; no particles are spawned or simulated.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedPseudoSpriteParticleSystem extends Entity {
	/**
	 * Arguments are ignored and no particles appear; AndEngine spawns them from the emitter at the
	 * given rate, up to the maximum.
	 */
	public BatchedPseudoSpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}

	public void addParticleInitializer(final IParticleInitializer<Entity> pParticleInitializer) {
	}

	public void addParticleModifier(final IParticleModifier<Entity> pParticleModifier) {
	}
}
