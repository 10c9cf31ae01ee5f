/*
 * Mirrors the left-down fragment: it moves from the origin along x = +coeff·√(-y) as posY shrinks
 * on each call, with rePosition seeding the state.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PieceEggRD extends PieceEgg {

	public PieceEggRD(final float pX, final float pY, ITextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.setCullingEnabled(true);
	}
	/**
	 * The previous position is applied before the next step is computed. The step is at least 8,
	 * so posY stays at or below 0 and √(-posY) stays real.
	 */
	public void move(float eplased) {
		this.setPosition(posX,posY);
		acceleration++;
		posY -= (acceleration+DISTANCE_UPDATE_POSITION)*eplased/P_SECOND_ESLAPSED;
		posX = coeff*(float)Math.sqrt(-posY);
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
