/*
 * Shell sprite at rotation 270, moving like its leftward twin but mirrored: posX is +coeff times
 * sqrt(-posY), and the sprite is placed at the previous call's values.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BrokenEggRD extends BrokenEgg {

	public BrokenEggRD(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		setRotation(270);
		setCullingEnabled(true);
	}

	@Override
	public void setTileIndex(int pTileIndex) {
		this.setCurrentTileIndex(pTileIndex);
	}
	public void move (float pEplased) {
		this.setPosition(posX, posY);
		acceleration++;
		posY -= (acceleration + DISTANCE_UPDATE_POSITION )* pEplased / P_SECOND_ESLAPSED ;
		posX = coeff * (float)Math.sqrt(-posY);
	}
	
	public void rePosition() {
		// coeff falls in [3, 7) and acceleration starts at -1, -2 or -3, so the first step is 8 to
		// 10 units at the reference frame time.
		coeff = COEF + 4*random.nextFloat();
		acceleration = -1 - random.nextInt(3);
		posY = 0;
		posX = 0;
	}

}
