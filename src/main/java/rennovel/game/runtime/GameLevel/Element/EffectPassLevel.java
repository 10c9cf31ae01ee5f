/*
 * Builds the end-of-level effect as one container entity: five additive-blended particle
 * fountains, a "Congratulations !" caption that fades in, and a black full-area backdrop that
 * fades to 80% opacity. The constructor creates every child once, and the four attach/detach
 * methods only add or remove them. attachPassLevel shows backdrop, caption and particles, and
 * detachPassLevel removes them. attachLoading and detachLoading handle the particles alone. Each
 * attach should follow its detach, because AndEngine refuses to attach an entity that already has
 * a parent.
 */
package rennovel.game.runtime.GameLevel.Element;

import javax.microedition.khronos.opengles.GL10;

import rennovel.game.runtime.Managers.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.GravityParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;

public class EffectPassLevel extends Entity {
	/**
	 * The five systems share every setting and differ only in emitter x and texture region.
	 */
	final BatchedPseudoSpriteParticleSystem particleSystem1; // show with loading state
	final BatchedPseudoSpriteParticleSystem particleSystem2; // show with loading state
	final BatchedPseudoSpriteParticleSystem particleSystem3; // show with loading state
	final BatchedPseudoSpriteParticleSystem particleSystem4; // show with loading state
	final BatchedPseudoSpriteParticleSystem particleSystem5; // show with loading state

	public Text mainText;
	final Rectangle fadableBGRect;

	public EffectPassLevel() {
		// One gravity initializer object is added to all five systems, so changing its
		// acceleration changes all of them.
		final GravityParticleInitializer<Entity> gravityParticleInitializer = new GravityParticleInitializer<Entity>();
		gravityParticleInitializer.setAccelerationY(-20);

		// Emits 10 to 15 particles per second, capped at 60. At 15 per second with the 4-second
		// lifetime set below, about 60 particles are alive at once, which reaches the cap.
		this.particleSystem1 = new BatchedPseudoSpriteParticleSystem(
				new PointParticleEmitter(140, 500), 10f, 15, 60,
				ResourceManager.getInstance().particle1TRegion,
				ResourceManager.getInstance().mVBOM);
		// Source-alpha times one is additive blending, so overlapping particles brighten instead
		// of covering each other.
		this.particleSystem1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Each particle gets a random acceleration, x in -40..40 and y in -50..-30. Negative y
		// pulls particles toward smaller y, away from the emitter at y 500.
		this.particleSystem1.addParticleInitializer(new AccelerationParticleInitializer<Entity>(-40, 40, -50, -30));
		// Each particle starts at a random angle between 0 and 360 degrees.
		this.particleSystem1.addParticleInitializer(new RotationParticleInitializer<Entity>(0.0f, 360.0f));
		// Each particle expires after 4 seconds; the scale modifier below grows it from 0 to 0.6
		// over the first 2 seconds.
		this.particleSystem1.addParticleInitializer(new ExpireParticleInitializer<Entity>(4));
		this.particleSystem1.addParticleInitializer(gravityParticleInitializer);
		this.particleSystem1.addParticleModifier(new ScaleParticleModifier<Entity>(0, 2, 0, 0.6f));

		this.particleSystem2 = new BatchedPseudoSpriteParticleSystem(
				new PointParticleEmitter(160, 500), 10f, 15, 60,
				ResourceManager.getInstance().particle2TRegion,
				ResourceManager.getInstance().mVBOM);
		this.particleSystem2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		this.particleSystem2.addParticleInitializer(new AccelerationParticleInitializer<Entity>(-40, 40, -50, -30));
		this.particleSystem2.addParticleInitializer(new RotationParticleInitializer<Entity>(0.0f, 360.0f));
		this.particleSystem2.addParticleInitializer(new ExpireParticleInitializer<Entity>(4));
		this.particleSystem2.addParticleInitializer(gravityParticleInitializer);
		this.particleSystem2.addParticleModifier(new ScaleParticleModifier<Entity>(0, 2, 0, 0.6f));

		this.particleSystem3 = new BatchedPseudoSpriteParticleSystem(
				new PointParticleEmitter(180, 500), 10f, 15, 60,
				ResourceManager.getInstance().particle3TRegion,
				ResourceManager.getInstance().mVBOM);
		this.particleSystem3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		this.particleSystem3.addParticleInitializer(new AccelerationParticleInitializer<Entity>(-40, 40, -50, -30));
		this.particleSystem3.addParticleInitializer(new RotationParticleInitializer<Entity>(0.0f, 360.0f));
		this.particleSystem3.addParticleInitializer(new ExpireParticleInitializer<Entity>(4));
		this.particleSystem3.addParticleInitializer(gravityParticleInitializer);
		this.particleSystem3.addParticleModifier(new ScaleParticleModifier<Entity>(0, 2, 0, 0.6f));

		this.particleSystem4 = new BatchedPseudoSpriteParticleSystem(
				new PointParticleEmitter(180, 500), 10f, 15, 60,
				ResourceManager.getInstance().particle4TRegion,
				ResourceManager.getInstance().mVBOM);
		this.particleSystem4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		this.particleSystem4.addParticleInitializer(new AccelerationParticleInitializer<Entity>(-40, 40, -50, -30));
		this.particleSystem4.addParticleInitializer(new RotationParticleInitializer<Entity>(0.0f, 360.0f));
		this.particleSystem4.addParticleInitializer(new ExpireParticleInitializer<Entity>(4));
		this.particleSystem4.addParticleInitializer(gravityParticleInitializer);
		this.particleSystem4.addParticleModifier(new ScaleParticleModifier<Entity>(0, 2, 0, 0.6f));

		this.particleSystem5 = new BatchedPseudoSpriteParticleSystem(
				new PointParticleEmitter(180, 500), 10f, 15, 60,
				ResourceManager.getInstance().particle5TRegion,
				ResourceManager.getInstance().mVBOM);
		this.particleSystem5.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		this.particleSystem5.addParticleInitializer(new AccelerationParticleInitializer<Entity>(-40, 40, -50, -30));
		this.particleSystem5.addParticleInitializer(new RotationParticleInitializer<Entity>(0.0f, 360.0f));
		this.particleSystem5.addParticleInitializer(new ExpireParticleInitializer<Entity>(4));
		this.particleSystem5.addParticleInitializer(gravityParticleInitializer);
		this.particleSystem5.addParticleModifier(new ScaleParticleModifier<Entity>(0, 2, 0, 0.6f));

		final float maxTextSize = 220;
		this.mainText = new Text(0, 0, ResourceManager.getInstance().fontDefault, "Congratulations !", ResourceManager
				.getInstance().mVBOM);
		// Scales the caption down only to fit 220 px. A 300 px-wide text gets scale 220/300 ≈
		// 0.73, and a 200 px text stays at 1 and is never enlarged.
		this.mainText.setScale(Math.min(maxTextSize / this.mainText.getWidth(), 1.0f));
		this.mainText.setPosition(60, 280);
		// An anchor x of 0 makes x 60 the caption's left edge rather than its centre.
		this.mainText.setAnchorCenterX(0);
		this.mainText.setColor(0.9f, 0.9f, 0);
		// Fades the caption from transparent to opaque over 3 seconds.
		this.mainText.registerEntityModifier(new AlphaModifier(3, 0, 1));

		// Centred at (160, 240) with size 320×480, so the rectangle spans 0..320 by 0..480.
		this.fadableBGRect = new Rectangle(160, 240, 320, 480, ResourceManager.getInstance().mVBOM);
		// Fades from alpha 0 to 0.8 over 2 seconds, so the effect stays partly visible underneath.
		this.fadableBGRect.registerEntityModifier(new AlphaModifier(2, 0, 0.8f));
		this.fadableBGRect.setColor(0, 0, 0);

	}

	/**
	 * Resets the particle systems, which clears leftover particles. The rectangle is attached
	 * first so it draws behind the caption and particles.
	 */
	public void attachPassLevel() {
		this.particleSystem1.reset();
		this.particleSystem2.reset();
		this.particleSystem3.reset();
		this.particleSystem4.reset();
		this.particleSystem5.reset();

		// Restarts both alpha fades, so the effect fades in again each time it is shown, not just
		// the first time.
		this.fadableBGRect.resetEntityModifiers();
		this.mainText.resetEntityModifiers();
		this.attachChild(this.fadableBGRect);

		this.attachChild(this.mainText);
		this.attachChild(this.particleSystem1);
		this.attachChild(this.particleSystem2);
		this.attachChild(this.particleSystem3);
		this.attachChild(this.particleSystem4);
		this.attachChild(this.particleSystem5);
	}

	/**
	 * Shows only the particle fountains, with no backdrop or caption, and restarts them from
	 * empty.
	 */
	public void attachLoading() {
		this.particleSystem1.reset();
		this.particleSystem2.reset();
		this.particleSystem3.reset();
		this.particleSystem4.reset();
		this.particleSystem5.reset();

		this.attachChild(this.particleSystem1);
		this.attachChild(this.particleSystem2);
		this.attachChild(this.particleSystem3);
		this.attachChild(this.particleSystem4);
		this.attachChild(this.particleSystem5);

	}

	/**
	 * Removes only the five particle systems, the same set that attachLoading adds.
	 */
	public void detachLoading() {
		this.detachChild(this.particleSystem1);
		this.detachChild(this.particleSystem2);
		this.detachChild(this.particleSystem3);
		this.detachChild(this.particleSystem4);
		this.detachChild(this.particleSystem5);

	}

	/**
	 * Removes every child that attachPassLevel adds.
	 */
	public void detachPassLevel() {
		this.detachChild(this.fadableBGRect);
		this.detachChild(this.particleSystem1);
		this.detachChild(this.particleSystem2);
		this.detachChild(this.particleSystem3);
		this.detachChild(this.particleSystem4);
		this.detachChild(this.particleSystem5);

		this.detachChild(this.mainText);
	}
}
