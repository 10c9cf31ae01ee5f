package rennovel.game.runtime.GameLevel.Element;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BrokenEggLU extends BrokenEgg {
	public float pickX;
	public float pickY;

	public BrokenEggLU(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		setRotation(90);
		setCullingEnabled(true);
	}

	@Override
	public void setTileIndex(int pTileIndex) {
		this.setCurrentTileIndex(pTileIndex);
	}
	
	/**
	 * The piece rises while acceleration <= 0, without frame-time scaling, then falls from the
	 * recorded peak (pickX, pickY).
	 */
	public void move (float pEplased) {
		this.setPosition(posX, posY);
		if (acceleration <= 0) {
			acceleration++;
			// acceleration starts at -1 to -3, giving one to three rising steps of 7 to 10 pixels.
			posY += acceleration + DISTANCE_UPDATE_POSITION;
			posX = - coeff * (float)Math.sqrt(posY);
			pickX = posX;
			pickY = posY;
		} else {
			acceleration++;
			posY -= (acceleration + DISTANCE_UPDATE_POSITION) * pEplased / P_SECOND_ESLAPSED;
			// After the peak, posY is below pickY, so the square root argument stays non-negative.
			// The descent widens with the fixed factor COEF rather than coeff.
			posX = pickX - COEF*(float)Math.sqrt(pickY-posY);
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
