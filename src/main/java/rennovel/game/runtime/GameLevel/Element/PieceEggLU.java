/*
 * Launches a fragment along a left-leaning arc. While acceleration ≤ 0, posY grows in fixed,
 * unscaled steps; the last point reached becomes the peak. After that, posY falls scaled by
 * elapsed time, and x keeps curving left from the peak.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PieceEggLU extends PieceEgg {
	public float pickX,pickY;

	public PieceEggLU(final float pX, final float pY, ITextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.setCullingEnabled(true);
	}
	/**
	 * Example starting at acceleration -1. The first call gives acceleration 0 and posY 10. The
	 * second gives acceleration 1 and posY 21, which is stored as the peak. Later calls descend,
	 * and since posY never rises above pickY, √(pickY-posY) stays real.
	 */
	public void move(float eplased) {
		this.setPosition(posX,posY);
		if (acceleration<=0)
		{
			acceleration++;
			posY +=(acceleration+DISTANCE_UPDATE_POSITION);
			posX = -coeff*(float)Math.sqrt(posY);
			pickX = posX; pickY = posY;
		}
		else
		{
			acceleration++;
			posY -= (acceleration+DISTANCE_UPDATE_POSITION)*eplased/P_SECOND_ESLAPSED;
			// The descent uses the fixed COEF of 3, not the random coeff.
			posX = pickX -COEF*(float)Math.sqrt(pickY-posY);
			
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
