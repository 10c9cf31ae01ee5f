/*
 * Couples an egg sprite with an overlay sprite that shows a multiplier or bonus, keeping both at
 * the same position. setMulti takes the pending state from ItemMulti, if one is pending, and shows
 * the matching overlay tile. The physics world passed to the constructor is not stored.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LeftEgg {
	public AnimatedSprite egg;
	public AnimatedSprite itemMutil;

	public int color;
	public int stateMulti = ItemMulti.NON_MULTI;
	public boolean hasMulti = false;

	public LeftEgg(final float pX, final float pY,
			final ITiledTextureRegion pTiledTextureRegion,
			final ITiledTextureRegion itemMutilTRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager,
			final PhysicsWorld pPhysicsWorld) {

		this.egg = new AnimatedSprite(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

		// The overlay stays hidden until setMulti finds a pending state.
		this.itemMutil = new AnimatedSprite(pX, pY, itemMutilTRegion, pVertexBufferObjectManager);
		this.itemMutil.setVisible(false);
	}

	public void setCurrentTielIndex(final int index) {
		this.egg.setCurrentTileIndex(index);
	}

	public void setVisible(final boolean isVisible) {
		this.egg.setVisible(isVisible);
	}

	public boolean isVisible() {
		return this.egg.isVisible();
	}

	/**
	 * Moves the overlay together with the egg, so the badge stays on top of it.
	 */
	public void setPosition(final float px, final float py) {
		this.egg.setPosition(px, py);
		this.itemMutil.setPosition(px, py);
	}

	public void setMulti() {
		if (ItemMulti.getInstance().hasMulti) {
			// Clearing the shared flag first means only the first egg that calls setMulti gets a
			// pending state.
			ItemMulti.getInstance().hasMulti = false;
			this.hasMulti = true;
			this.itemMutil.setVisible(true);
			this.stateMulti = ItemMulti.getInstance().stateMulti;

			// Overlay tile = state - 11, so MULTI_TWO (11) shows tile 0 and PLUS_THRITY (17) shows
			// tile 6.
			switch (this.stateMulti) {
			case ItemMulti.MULTI_TWO:
				this.itemMutil.setCurrentTileIndex(0);
				break;

			case ItemMulti.MULTI_THREE:
				this.itemMutil.setCurrentTileIndex(1);
				break;

			case ItemMulti.MULTI_FOUR:
				this.itemMutil.setCurrentTileIndex(2);
				break;

			case ItemMulti.MULTI_FIVE:
				this.itemMutil.setCurrentTileIndex(3);
				break;

			case ItemMulti.PLUS_TEN:
				this.itemMutil.setCurrentTileIndex(4);
				break;

			case ItemMulti.PLUS_TWENTY:
				this.itemMutil.setCurrentTileIndex(5);
				break;

			case ItemMulti.PLUS_THRITY:
				this.itemMutil.setCurrentTileIndex(6);
				break;
			}

		} else {
			// With nothing pending, only the overlay is hidden. This egg's hasMulti and stateMulti
			// keep their previous values.
			this.itemMutil.setVisible(false);
		}

	}
}
