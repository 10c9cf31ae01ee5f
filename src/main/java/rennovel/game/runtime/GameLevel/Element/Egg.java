/*
 * Pairs a physics circle with an egg sprite and a firework sprite. A PhysicsConnector copies the
 * body's position and rotation onto the egg sprite each physics step. updateFirework is meant to
 * run once per frame. While isFirework is set, it slides the firework 0.2 s to an offset from the
 * egg, then keeps it at that offset. When isFirework clears, it parks the firework offscreen once
 * and picks a new random rotation. The remaining methods forward to the body or the egg sprite.
 */
package rennovel.game.runtime.GameLevel.Element;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import rennovel.game.runtime.GameScene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Egg {
	public Body bodyEgg;
	public AnimatedSprite egg;
	public AnimatedSprite firework;
	public AnimatedSprite itemMutil;

	public PhysicsConnector physicsConnector;
	/**
	 * Density 1 with zero elasticity and friction. The GameScene category and mask bits decide
	 * which fixtures this egg collides with.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0, 0, false, GameScene.CATEGORYBIT_EGG, GameScene.MASKBITS_EGG, (short) 0);

	public boolean isCheck;
	public int color = 2;
	public boolean isVibrate = false;
	public boolean isPropagable = false;
	public float randomXVibrate = 0;
	public float randomYVibrate = 0;

	public boolean isFirework = false;
	public boolean isReposition = true;
	public boolean isAnimation = true;
	public float pxTo = -100;
	public float pyTo = -100;
	public Random random = new Random();
	public PhysicsWorld mPhysicsWorld;

	public Egg(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final ITiledTextureRegion itemMutilTRegion,
			final ITiledTextureRegion fireworkTRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager, final PhysicsWorld pPhysicsWorld) {
		this.mPhysicsWorld = pPhysicsWorld;
		this.egg = new AnimatedSprite(0, 0, pTiledTextureRegion, pVertexBufferObjectManager);
		this.egg.setCullingEnabled(true);

		// The firework starts offscreen and loops its frames every 25 ms.
		this.firework = new AnimatedSprite(-100, -100, fireworkTRegion, pVertexBufferObjectManager);
		this.firework.animate(25);
		this.firework.setCullingEnabled(true);

		// A static circle of radius 14 px at the origin. Callers move it with setPosition or
		// setType.
		this.bodyEgg = PhysicsFactory.createCircleBody(pPhysicsWorld, 0, 0, 14,	BodyType.StaticBody, FIXTURE_DEF);
		// The two true flags make the connector copy both position and rotation from the body to
		// the egg sprite.
		this.physicsConnector = new PhysicsConnector(this.egg, this.bodyEgg, true, true);

		this.mPhysicsWorld.registerPhysicsConnector(this.physicsConnector);
		this.physicsConnector.setUpdatePosition(true);
	}

	/**
	 * isAnimation picks between starting a slide and tracking the egg. isReposition makes the
	 * offscreen reset run only once after each firework.
	 */
	public void updateFirework() {
		if (this.isFirework) {
			if (this.isAnimation) {
				this.isReposition = true;
				// Box2D positions are in meters, so multiplying by the ratio gives pixels for the
				// sprite.
				final float px = this.bodyEgg.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT;
				final float py = this.bodyEgg.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT;

				// The offset follows the rotation chosen in the reset branch: 0° gives (-15, 25),
				// 45° gives (0, 30), and anything else, here 90°, gives (15, 25).
				if (this.firework.getRotation() == 0) {
					this.pxTo = -15;
					this.pyTo = 25;
				} else if (this.firework.getRotation() == 45) {
					this.pxTo = 0;
					this.pyTo = 30;
				} else {
					this.pxTo = 15;
					this.pyTo = 25;
				}

				final MoveModifier modifier =  new MoveModifier(0.2f, px, py, this.pxTo + px,
						this.pyTo + py) {
					@Override
					protected void onModifierFinished(final IEntity pItem) {
						super.onModifierFinished(pItem);
						removeModifierListener(null);
						// From here only the else branch below places the firework, tracking the
						// egg every frame.
						isAnimation = false;
						firework.setPosition(pxTo + bodyEgg.getPosition().x*PIXEL_TO_METER_RATIO_DEFAULT, pyTo + bodyEgg.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT);
					}
				};
				// Auto-unregister removes the finished slide from the firework, so it is not kept
				// in the modifier list.
				modifier.setAutoUnregisterWhenFinished(true);
				this.firework.registerEntityModifier(modifier);
				// One slide per firework: later frames take the else branch, and the slide, run
				// after the scene's handlers, overrides that tracking until it finishes.
				this.isAnimation = false;
			} else {
				this.firework.setPosition(this.pxTo + this.bodyEgg.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT,
						this.pyTo + this.bodyEgg.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT);
			}
		} else if (this.isReposition) {
			this.isReposition = false;
			this.isAnimation = true;
			// nextInt(3)*45 yields 0, 45 or 90 degrees, one of the three cases above.
			this.firework.setRotation(this.random.nextInt(3) * 45);
			this.firework.clearEntityModifiers();
			this.firework.setPosition(-200, -200);
		}
	}

	public void setCurrentTielIndex(final int index) {
		this.egg.setCurrentTileIndex(index);
	}

	public void setVisible(boolean isVisible) {
		if (isVisible) {
			this.egg.setVisible(true);
		} else {
			this.egg.setVisible(false);
		}
	}

	public boolean isVisible() {
		return this.egg.isVisible();
	}

	public boolean isActive() {
		return this.bodyEgg.isActive();
	}

	public void setActive(boolean isActive) {
		this.bodyEgg.setActive(isActive);
	}

	/**
	 * Returns Box2D world coordinates in meters, not pixels.
	 */
	public Vector2 getPosition() {
		return this.bodyEgg.getTransform().getPosition();
	}

	public void setPosition(Vector2 pa) {
		this.bodyEgg.setTransform(pa, 0);
	}

	/**
	 * Coordinates are passed straight to setTransform, so they must be in meters. The angle is
	 * reset to 0.
	 */
	public void setPosition(float px, float py) {
		this.bodyEgg.setTransform(px, py, 0);
	}

	public void setType(BodyType bodyType) {
		this.bodyEgg.setType(bodyType);
	}

	public BodyType getType() {
		return this.bodyEgg.getType();
	}

	public void setVelocity(float px, float py) {
		this.bodyEgg.setLinearVelocity(px, py);
	}

	public void setVelocity(Vector2 pa) {
		this.bodyEgg.setLinearVelocity(pa);
	}

	public Vector2 getVelocity() {
		return this.bodyEgg.getLinearVelocity();
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.egg.setIgnoreUpdate(pIgnoreUpdate);
	}
}
