/*
 * Moves a fragment from the origin along x = -coeff·√(-y) while posY shrinks a little more on each
 * call; rePosition must run first to seed its state.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PieceEggLD extends PieceEgg {

	public PieceEggLD(final float pX, final float pY, ITextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.setCullingEnabled(true);
	}
	/**
	 * The previous step's position is applied first, so the sprite lags one step behind posX/posY.
	 * acceleration starts at -3 or more, so the step is at least 8 and posY stays at or below 0,
	 * which keeps the square root real.
	 */
	public void move(float eplased) {
		this.setPosition(posX,posY);
		acceleration++;
		posY -= (acceleration+DISTANCE_UPDATE_POSITION)*eplased/P_SECOND_ESLAPSED;
		posX = - coeff*(float)Math.sqrt(-posY);
	}
	
	/**
	 * coeff falls in [3, 7), and acceleration is -1, -2 or -3.
	 */
	public void rePosition() {
		coeff = COEF+4*(random.nextFloat());
		acceleration = -1-random.nextInt(3);
		posY = 0;
		posX = 0;	
	}

}
