/*
 * Abstract animated sprite holding the motion state (position, step counter, spread factor, random
 * source) that subclasses advance in their own move methods; each subclass decides how a colour
 * index becomes a tile.
 */
package rennovel.game.runtime.GameLevel.Element;

import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BrokenEgg  extends AnimatedSprite{
	public Random random = new Random();
	/**
	 * Reference frame time: a call with 0.025 s elapsed moves exactly acceleration plus
	 * DISTANCE_UPDATE_POSITION units.
	 */
	public static final float P_SECOND_ESLAPSED = 0.025f;
	public static final int COEF = 3;
	public float posX;
	public float posY;
	public int acceleration;
	public float coeff;
	public static final int DISTANCE_UPDATE_POSITION = 10;
	public BrokenEgg(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	public abstract void setTileIndex(int pTileIndex);
}
