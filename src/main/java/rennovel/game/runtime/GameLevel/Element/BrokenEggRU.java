/*
 * Shell sprite that first rises with steps not scaled by elapsed time and posX = coeff *
 * sqrt(posY), recording the latest point as pickX/pickY. It then falls with time-scaled steps
 * while posX keeps widening from that peak by COEF * sqrt(pickY - posY).
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BrokenEggRU extends BrokenEgg {
	public float pickX;
	public float pickY;

	public BrokenEggRU(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		setRotation(180);
		setCullingEnabled(true);
	}

	@Override
	public void setTileIndex(int pTileIndex) {
		this.setCurrentTileIndex(pTileIndex);
	}
	public void move (float pEplased) {
		this.setPosition(posX, posY);
		// Starting from -2, the rise lasts three calls and posY goes 9, 19, 30 before the descent
		// begins.
		if (acceleration <= 0) {
			acceleration++;
			posY += acceleration + DISTANCE_UPDATE_POSITION;
			posX = coeff * (float)Math.sqrt(posY);
			pickX = posX;
			pickY = posY;
		} else {
			acceleration++;
			posY -= (acceleration + DISTANCE_UPDATE_POSITION) * pEplased / P_SECOND_ESLAPSED;
			posX = pickX + COEF*(float)Math.sqrt(pickY-posY);
		}
	}
	
	public void rePosition() {
		coeff = COEF + 4*random.nextFloat();
		acceleration = -1 - random.nextInt(3);
		posY = 0;
		posX = 0 ;
		pickX = 0;
		pickY = 0;
	}

}
