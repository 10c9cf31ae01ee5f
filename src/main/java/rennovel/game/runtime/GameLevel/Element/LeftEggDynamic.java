/*
 * Couples an animated egg sprite to a static circular Box2D body, and adds an overlay sprite that
 * shows a multiplier or bonus tile and a flag for whether the egg carries a bomb. The constructor
 * registers a PhysicsConnector so the egg sprite follows the body. It also registers an update
 * handler that moves the overlay to the body's position every frame. Most other methods pass
 * straight through to the body or the sprite. setMulti turns stateMulti into an overlay tile, and
 * generateBomb rolls the bomb flag.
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

public class LeftEggDynamic {
	/**
	 * Shared by every instance: density 1, elasticity 0, friction 0, not a sensor, with category
	 * and mask bits taken from GameScene and group index 0.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1,
		0, 0, false, GameScene.CATEGORYBIT_LEFTEGGDYNAMIC, GameScene.MASKBITS_LEFTEGGDYNAMIC, (short)0);
	public PhysicsWorld mPhysicsWorld;
	public AnimatedSprite egg;
	public Body bodyEgg; 
	public PhysicsConnector physicsConnector;
	public AnimatedSprite itemMutil;
	/**
	 * Read only by setMulti, so changing it has no visible effect until setMulti is called; the
	 * NON_MULTI default hides the overlay.
	 */
	public int stateMulti = NON_MULTI;
	/**
	 * Only generateBomb in this class sets it, and nothing here sets it back to false.
	 */
	public boolean hasBom = false;
	public boolean hasMulti = false;
	public int color;
	public AnimatedSprite itemBom;
	public Random random ;
	
	public LeftEggDynamic(final float pX, final float pY, ITiledTextureRegion pTiledTextureRegion, ITiledTextureRegion itemMutilTRegion, ITiledTextureRegion itemBomTRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld pPhysicsWorld) {
		mPhysicsWorld = pPhysicsWorld;
		
		egg = new AnimatedSprite(pX,pY,pTiledTextureRegion,pVertexBufferObjectManager);
		// The body starts static; setType can switch it later, and only a non-static body reacts
		// to setVelocity.
		bodyEgg = PhysicsFactory.createCircleBody(mPhysicsWorld, egg,BodyType.StaticBody, FIXTURE_DEF);
		// Both flags are true, so the sprite copies both the body's position and its rotation.
		physicsConnector = new PhysicsConnector(egg, bodyEgg, true, true);
		mPhysicsWorld.registerPhysicsConnector(physicsConnector);
		
		// The overlay starts at the same point as the egg and stays hidden until setMulti picks a
		// tile for it.
		this.itemMutil = new AnimatedSprite(pX,pY,itemMutilTRegion,pVertexBufferObjectManager);
		this.itemMutil.setVisible(false);
		// The overlay keeps tracking the body even while it is hidden, so it is already in place
		// when it becomes visible.
		this.itemMutil.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// body position is in physics units; scale back to pixels
				itemMutil.setPosition(getPosition().x*PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, getPosition().y*PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
			}});
		random= new Random();
	}

	/**
	 * The value goes only to the sprite's tile index; the color field is left unchanged.
	 */
	public void setCurrentTileIndex(int color) {
		egg.setCurrentTileIndex(color);
	}


	public void setVisible(boolean pVisble) {
		egg.setVisible(pVisble);
	}

	public boolean isVisible() {
		return egg.isVisible();
	}
	/**
	 * An inactive Box2D body takes no part in simulation or collisions, but the sprite's
	 * visibility is separate.
	 */
	public void setActive(boolean pIsActive) {
		bodyEgg.setActive(pIsActive);
	}
	public boolean isActive() {
		return bodyEgg.isActive();
	}
	/**
	 * The result is in metres, not pixels.
	 */
	public Vector2 getPosition() {
		return bodyEgg.getPosition();
	}
	/**
	 * setTransform also resets the body's angle to 0, and pPosition must be in metres.
	 */
	public void setPosition(final Vector2 pPosition) {
		bodyEgg.setTransform(pPosition, 0);
	}
	public void setPosition(final float pX, final float pY) {
		bodyEgg.setTransform(pX, pY, 0);
	}
	public void setType(final BodyType pBodyType) {
		bodyEgg.setType(pBodyType);
	}
	public BodyType getType() {
		return bodyEgg.getType();
	}
	public void setVelocity(float pVx,float pVy) {
		bodyEgg.setLinearVelocity(pVx, pVy);
	}
	public void setVelocity(Vector2 v) {
		bodyEgg.setLinearVelocity(v);
	}
	public Vector2 getVelocity() {
		return bodyEgg.getLinearVelocity();
	}

	/**
	 * Tiles 0 to 3 stand for MULTI_TWO to MULTI_FIVE, and tiles 4 to 6 for PLUS_TEN to
	 * PLUS_THRITY. For example, MULTI_FOUR shows tile 2. Any other state hides the overlay, so the
	 * texture's tile order must match this mapping.
	 */
	public void setMulti() {
		switch (stateMulti)
		{
			case MULTI_TWO:
				this.itemMutil.setCurrentTileIndex(0);
				this.itemMutil.setVisible(true);
				break;
			case MULTI_THREE:
				this.itemMutil.setCurrentTileIndex(1);
				this.itemMutil.setVisible(true);
				break;
			case MULTI_FOUR:
				this.itemMutil.setCurrentTileIndex(2);
				this.itemMutil.setVisible(true);
				break;
			case MULTI_FIVE:
				this.itemMutil.setCurrentTileIndex(3);
				this.itemMutil.setVisible(true);
				break;
			case PLUS_TEN:
				this.itemMutil.setCurrentTileIndex(4);
				this.itemMutil.setVisible(true);
				break;
			case PLUS_TWENTY:
				this.itemMutil.setCurrentTileIndex(5);
				this.itemMutil.setVisible(true);
				break;
			case PLUS_THRITY:
				this.itemMutil.setCurrentTileIndex(6);
				this.itemMutil.setVisible(true);
				break;
			default:
				this.itemMutil.setVisible(false);
				break;	
		}
	}
	/**
	 * nextFloat is uniform in [0, 1), so each call sets the flag with a 2.5% chance, and once set
	 * it stays set.
	 */
	public void generateBomb() {
		if (random.nextFloat() <0.025)
		{
			hasBom = true;
		}
	}
	

}
