/*
 * Pairs a circular static Box2D body with an animated egg sprite and two overlay sprites, a
 * multiplier badge and a bomb. The constructor creates the body at the world origin and registers
 * a PhysicsConnector so the egg sprite tracks the body's position and rotation. Update handlers on
 * the two overlays re-place them each frame from the body or the egg sprite. Most methods pass
 * straight through to the body (position, velocity, type, active) or to the egg sprite
 * (visibility, tile). setMulti turns the current stateMulti code into a badge tile, so it has to
 * be called again after stateMulti changes.
 */
package rennovel.game.runtime.GameLevel.Element;

import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_FIVE;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_FOUR;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_THREE;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_TWO;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.NON_MULTI;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.PLUS_TEN;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.PLUS_THRITY;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.PLUS_TWENTY;

import rennovel.game.runtime.GameScene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CenterEggDynamic {
	/**
	 * Density 0.01, no elasticity, no friction, not a sensor, group index 0; the category and mask
	 * bits from GameScene decide which other fixtures the egg can collide with.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.01f, 0, 0, false, GameScene.CATEGORYBIT_EGG, GameScene.MASKBITS_EGG,
			(short) 0);
	public PhysicsWorld mPhysicsWorld;
	public AnimatedSprite egg;
	/**
	 * Holds one of the CurrentLevel codes 10 to 17; it is only read when setMulti is called.
	 */
	public int stateMulti=NON_MULTI;
	public boolean hasMulti=false;
	public AnimatedSprite itemMutil;
	public AnimatedSprite itemBom;
	public int color = 2;
	public boolean hasBom = false;
	public Body bodyEgg;
	public PhysicsConnector physicsConnector;
	public Random random = new Random();

	public CenterEggDynamic(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, ITiledTextureRegion itemMutilTRegion, ITiledTextureRegion itemBomTR,
			final VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld pPhysicsWorld) {
		this.mPhysicsWorld = pPhysicsWorld;
		egg = new AnimatedSprite(0, 0, pTiledTextureRegion, pVertexBufferObjectManager);
		// The badge starts hidden and becomes visible only through setMulti.
		itemMutil=new AnimatedSprite(pX, pY, itemMutilTRegion, pVertexBufferObjectManager);
		itemMutil.setVisible(false);
		// The handler reads bodyEgg, which is assigned further down; this works because onUpdate
		// runs on later engine updates, after the constructor has finished.
		itemMutil.registerUpdateHandler(new IUpdateHandler(){

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Follow the egg body, converting meters back to pixels
				itemMutil.setPosition(bodyEgg.getPosition().x*PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, bodyEgg.getPosition().y*PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
			}
			
		});
		// The radius is 14 pixels and the position is (0,0); PhysicsFactory converts both to
		// meters. Because the body is static, it stays put until setPosition or setType is called.
		bodyEgg = PhysicsFactory.createCircleBody(pPhysicsWorld, 0, 0, 14, BodyType.StaticBody, FIXTURE_DEF);
		// Both update flags are true, so the egg sprite copies the body's position and rotation on
		// each physics step.
		physicsConnector = new PhysicsConnector(egg, bodyEgg, true, true);
		mPhysicsWorld.registerPhysicsConnector(physicsConnector);
		physicsConnector.setUpdatePosition(true);
		itemBom = new AnimatedSprite(pX, pY, itemBomTR, pVertexBufferObjectManager);
		itemBom.animate(100);
		itemBom.registerUpdateHandler(new IUpdateHandler(){

			@Override
			public void reset() {
			}

			// The bomb sits 8 pixels below the egg sprite's position. It appears only while hasBom
			// is set, and it is hidden only when the egg itself is hidden, so clearing hasBom
			// while the egg is visible does not hide it.
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (CenterEggDynamic.this.isVisible()) {
					itemBom.setPosition(egg.getX(), egg.getY() + 8);
					if (hasBom) {
						itemBom.setVisible(true);
					}
				} else {
					itemBom.setVisible(false);

				}
			}
			
		});
	}

	public void setCurrentTielIndex(int color) {
		egg.setCurrentTileIndex(color);
	}

	/**
	 * Only the egg sprite changes here; the bomb follows on its next update through its handler,
	 * while the badge does not follow.
	 */
	public void setVisible(boolean isVisible) {
		if (isVisible) {
			egg.setVisible(true);
		} else {
			egg.setVisible(false);
		}
	}

	public boolean isVisible() {
		return egg.isVisible();
	}

	public boolean isActive() {
		return this.bodyEgg.isActive();
	}

	public void setActive(boolean isActive) {
		this.bodyEgg.setActive(isActive);
	}

	/**
	 * Box2D works in meters, so this position and both setPosition overloads use meters, not
	 * pixels.
	 */
	public Vector2 getPosition() {
		return this.bodyEgg.getTransform().getPosition();
	}

	public void setPosition(Vector2 vector2) {
		// Setting the angle to 0 also clears any rotation the body had.
		this.bodyEgg.setTransform(vector2, 0);
	}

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
	public void setVelocity(Vector2 vector2) {
		this.bodyEgg.setLinearVelocity(vector2);
	}

	public Vector2 getVelocity() {
		return this.bodyEgg.getLinearVelocity();
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		this.egg.setIgnoreUpdate(pIgnoreUpdate);
	}

	/**
	 * The codes 11 to 17 pick tiles 0 to 6, which is stateMulti minus 11; for example, PLUS_TEN
	 * (15) selects tile 4. NON_MULTI (10) and any other value hide the badge.
	 */
	public void setMulti() {
		switch (stateMulti) {
		case MULTI_TWO:
			itemMutil.setCurrentTileIndex(0);
			itemMutil.setVisible(true);
			break;
		case MULTI_THREE:
			itemMutil.setCurrentTileIndex(1);
			itemMutil.setVisible(true);
			break;
		case MULTI_FOUR:
			itemMutil.setCurrentTileIndex(2);
			itemMutil.setVisible(true);
			break;
		case MULTI_FIVE:
			itemMutil.setCurrentTileIndex(3);
			itemMutil.setVisible(true);
			break;
		case PLUS_TEN:
			itemMutil.setCurrentTileIndex(4);
			itemMutil.setVisible(true);
			break;
		case PLUS_TWENTY:
			itemMutil.setCurrentTileIndex(5);
			itemMutil.setVisible(true);
			break;
		case PLUS_THRITY:
			itemMutil.setCurrentTileIndex(6);
			itemMutil.setVisible(true);
			break;
		default:
			itemMutil.setVisible(false);
			break;
		}
	}
}
