/*
 * Draws a falling egg sprite whose motion is driven by posX and posY inside onManagedUpdate. While
 * isPropagable is set, the egg shows the tile given by color and speeds up each update until posY
 * passes -50. Then it hides, parks offscreen and stops updating itself.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EggFall extends AnimatedSprite {
	public static final int DISTANCE_UPDATE_POSITION = 10;
	/**
	 * Elapsed time is divided by 0.025 s, so each 25 ms counts as one step of movement.
	 */
	public static final float P_SECOND_ESLAPSED = 0.025f;

	public boolean isPropagable = false;
	public boolean isRePosition = true;
	public float posX;
	public float posY;
	public int acceleration;
	public int color;

	public EggFall(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.setCullingEnabled(true);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (this.isPropagable) {
			this.setVisible(true);
			this.setColor();
			this.move(pSecondsElapsed);

			if (this.posY < -50) {
				this.isPropagable = false;
				this.isRePosition = true;
			}
		} else {
			this.setVisible(false);
			this.rePosition();
			// After this call the sprite gets no more onManagedUpdate calls, so a caller must
			// clear ignore-update as well as setting isPropagable to restart it.
			this.setIgnoreUpdate(true);
		}
	}

	public void setColor() {
		this.setCurrentTileIndex(this.color);
	}

	public void move(final float pSecondsElapsed) {
		// The sprite is placed at the previous posY before posY advances, so the posY < -50 check
		// sees a position one step ahead of the drawn one.
		this.setPosition(this.posX, this.posY);
		this.acceleration++;
		// After rePosition, acceleration is -4. At 25 ms per frame the first step moves posY by
		// (-3+10)×1 = 7, then 8, then 9, growing by 1 each frame.
		this.posY -= (this.acceleration + DISTANCE_UPDATE_POSITION) * pSecondsElapsed / P_SECOND_ESLAPSED;
	}

	public void rePosition() {
		if (this.isRePosition) {
			this.isRePosition = false;
			// Setting -4 here makes the first fall step small.
			this.acceleration = -4;
			this.setPosition(-200, -200);
		}
	}
}
