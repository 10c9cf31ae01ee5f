/*
 * Shell sprite at rotation 0 whose move lowers posY by a growing step and sets posX to -coeff
 * times sqrt(-posY), a leftward curve; the sprite is placed at the previous call's values.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BrokenEggLD extends BrokenEgg {

	public BrokenEggLD(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		setRotation(0);
		setCullingEnabled(true);
	}

	@Override
	public void setTileIndex(int pTileIndex) {
		this.setCurrentTileIndex(pTileIndex);
	}
	
	public void move (float pEplased) {
		this.setPosition(posX, posY);
		acceleration++;
		// With acceleration reset to -1 and 0.025 s elapsed, the first call lowers posY by 10, and
		// coeff 3 then gives posX about -9.49.
		posY -= (acceleration + DISTANCE_UPDATE_POSITION) * pEplased/ P_SECOND_ESLAPSED ;
		posX = - coeff * (float)Math.sqrt(-posY);
	}
	
	public void rePosition() {
		coeff = COEF + 4*random.nextFloat();
		acceleration = -1 - random.nextInt(3);
		posY = 0;
		posX = 0;
	}
}
