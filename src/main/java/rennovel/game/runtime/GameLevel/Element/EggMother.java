/*
 * Animates a large egg that sweeps down a random zig-zag path over 7 seconds, with a small egg
 * kept 30 px below it by an update handler. registerEntityModifier builds a new path and starts
 * it. registerMoveModifier shows a second copy of the large sprite and drops it from the large
 * egg's current position to y 550. isFinishedModifier reports whether the current path has
 * finished.
 */
package rennovel.game.runtime.GameLevel.Element;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.PathModifier.Path;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EggMother {
	public AnimatedSprite bigEgg;
	public AnimatedSprite bigEggHadDie;
	public AnimatedSprite smallEgg;
	public Random random;

	public MoveModifier moveModifier;
	public PathModifier pathModifier;
	public Path pathEgg;
	public static final int TIME_MOVE_EGG_MOTHER = 7;

	public EggMother(float pX, float pY,
			ITiledTextureRegion pEggMotherTiledTextureRegion,
			ITiledTextureRegion pEggTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this.bigEgg = new AnimatedSprite(pX, pY, pEggMotherTiledTextureRegion,
				pVertexBufferObjectManager);
		this.bigEgg.animate(100);

		this.bigEggHadDie = new AnimatedSprite(pX, pY,
				pEggMotherTiledTextureRegion, pVertexBufferObjectManager);
		// The second copy animates at half the large egg's frame rate and stays hidden until
		// registerMoveModifier.
		this.bigEggHadDie.animate(200);
		this.bigEggHadDie.setVisible(false);

		this.smallEgg = new AnimatedSprite(pX, pY, pEggTiledTextureRegion,
				pVertexBufferObjectManager);

		// Runs every frame the small egg updates, so the two eggs move as a pair.
		this.smallEgg.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				smallEgg.setPosition(bigEgg.getX(), bigEgg.getY() - 30);
			}
		});
		this.random = new Random();

		this.bigEgg.setCullingEnabled(true);
		this.bigEggHadDie.setCullingEnabled(true);
		this.smallEgg.setCullingEnabled(true);
	}

	public void generatePath() {
		int sign = this.random.nextInt(2);
		float randPosition1;
		float ranPosition2;

		if (sign == 0)
			sign = -1;

		// With sign 1 and nextInt 20, x1 = 100+140 = 240 and x2 = -100+140 = 40. The two x values
		// always fall on opposite sides of 140, at 11..60 and 220..269.
		randPosition1 = (sign * (this.random.nextInt(50) + 80)) + 140;
		ranPosition2 = (-sign * (this.random.nextInt(50) + 80)) + 140;

		if (this.pathEgg == null) {
			// The path alternates between the two x values while y runs -50, 200, 300, 400, 580.
			this.pathEgg = new Path(5).to(randPosition1, -50)
					.to(ranPosition2, 200)
					.to(randPosition1, 300)
					.to(ranPosition2, 400)
					.to(randPosition1, 580);
		} else {
			this.pathEgg = null;
			this.pathEgg = new Path(5).to(randPosition1, -50)
					.to(ranPosition2, 200)
					.to(randPosition1, 300)
					.to(ranPosition2, 400)
					.to(randPosition1, 580);
		}

		// A new PathModifier is built on every call, so each registration runs a new path.
		this.pathModifier = new PathModifier(TIME_MOVE_EGG_MOTHER, this.pathEgg);
		this.pathModifier.setAutoUnregisterWhenFinished(true);
	}

	public void registerEntityModifier(final int index) {
		this.generatePath();
		this.smallEgg.setVisible(true);
		this.bigEgg.setVisible(true);
		// The index picks the small egg's tile.
		this.smallEgg.setCurrentTileIndex(index);
		this.bigEgg.registerEntityModifier(this.pathModifier);
	}

	public void registerMoveModifier() {
		this.bigEggHadDie.setVisible(true);

		// Duration is 1 - y/480 seconds, so y 240 gives a 0.5 s fall. The drop keeps the large
		// egg's x and ends at y 550.
		this.moveModifier = new MoveModifier(1 - this.bigEgg.getY() / 480,
				this.bigEgg.getX(), this.bigEgg.getY(), this.bigEgg.getX(),
				550);
		this.moveModifier.setAutoUnregisterWhenFinished(true);

		this.bigEggHadDie.registerEntityModifier(this.moveModifier);
	}

	/**
	 * Returns false until the first generatePath has created a path modifier.
	 */
	public boolean isFinishedModifier() {
		return this.pathModifier != null ? this.pathModifier.isFinished()
				: false;
	}
}
