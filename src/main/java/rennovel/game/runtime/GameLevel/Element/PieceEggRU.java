/*
 * Mirrors the left-up fragment toward positive x. It climbs in fixed, unscaled steps while
 * acceleration ≤ 0, records that point as the peak, and then falls scaled by elapsed time while x
 * keeps curving right from the peak.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PieceEggRU extends PieceEgg {
	public float pickX,pickY;

	public PieceEggRU(final float pX, final float pY, ITextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.setCullingEnabled(true);
	}
	/**
	 * Example starting at acceleration -2. The calls give posY 9, then 19, then 30, and 30 becomes
	 * pickY. Each later call lowers posY by (acceleration+10)·elapsed/0.025, so at 0.025 s the
	 * next drop is 12.
	 */
	public void move(float eplased) {
		this.setPosition(posX,posY);
		if (acceleration<=0)
		{
			acceleration++;
			posY +=(acceleration+DISTANCE_UPDATE_POSITION);
			posX = coeff*(float)Math.sqrt(posY);
			pickX = posX; pickY = posY;
		}
		else
		{
			acceleration++;
			posY -= (acceleration+DISTANCE_UPDATE_POSITION)*eplased/P_SECOND_ESLAPSED;
			// The descent uses the fixed COEF of 3 rather than the random coeff. posY stays at or
			// below pickY, so the square root stays real.
			posX = pickX +COEF*(float)Math.sqrt(pickY-posY);
			
		}
		
	}
	public void rePosition() {
		coeff = COEF+4*(random.nextFloat());
		// acceleration is -1 or -2, which gives two or three rising steps.
		acceleration = -1-random.nextInt(2);
		posY = 0;
		posX=0;
		pickX = 0; pickY = 0;		
	}

}
