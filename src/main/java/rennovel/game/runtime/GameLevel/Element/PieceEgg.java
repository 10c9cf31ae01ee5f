/*
 * Abstract sprite base for the egg shell fragments. It holds the motion state (posX, posY,
 * acceleration, coeff) and the constants that the four subclasses use to trace their curved paths.
 */
package rennovel.game.runtime.GameLevel.Element;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class PieceEgg extends Sprite {
	/**
	 * The reference frame time. Subclasses divide elapsed time by it, so a 0.05 s frame moves a
	 * piece twice as far as a 0.025 s frame.
	 */
	public static final float P_SECOND_ESLAPSED = 0.025f;
	public static final int DISTANCE_UPDATE_POSITION = 10;
	public static final int COEF = 3;
	public float coeff;
	public int acceleration;
	public float posX,posY;
	public Random random = new Random();
	
	public PieceEgg(final float pX, final float pY, ITextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
}
