/*
 * Wraps an egg sprite with two overlay sprites: one showing a multiplier or bonus tile, one
 * playing a looping bomb animation. Update handlers on the overlays copy the egg's position onto
 * them and hide them whenever the egg is hidden, so callers move and show only the egg. setMulti
 * picks the overlay tile from stateMulti, while the handler only reveals it.
 */
package rennovel.game.runtime.GameLevel.Element;

import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_FIVE;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_FOUR;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_THREE;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_TWO;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.NON_MULTI;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.PLUS_TEN;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.PLUS_THRITY;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.PLUS_TWENTY;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CenterEgg {
	/**
	 * Should hold one of the CurrentLevel constants matched in setMulti; any other value makes
	 * setMulti hide the overlay.
	 */
	public int stateMulti = NON_MULTI;
	public AnimatedSprite egg,itemMutil,itemBom;
	
	public int color;
	public boolean hasMulti = false;
	/**
	 * When true, the bomb overlay is shown on each handler update while the egg is visible;
	 * setting it false does not hide an overlay already shown while the egg stays visible.
	 */
	public boolean hasBom = false;
	

	public CenterEgg(float px, float py, ITiledTextureRegion pTiledTextureRegion,
	ITiledTextureRegion itemMutilTRegion, ITiledTextureRegion itemBomTRegion,
	 VertexBufferObjectManager pVertexBufferObjectManager) {
		egg = new AnimatedSprite(px, py, pTiledTextureRegion, pVertexBufferObjectManager);
		itemMutil = new AnimatedSprite(px, py, itemMutilTRegion, pVertexBufferObjectManager);
		itemMutil.setVisible(false);
		itemMutil.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// isVisible resolves to CenterEgg's method, which reports the egg's visibility,
				// because IUpdateHandler declares none.
				if (isVisible()) {
					itemMutil.setPosition(egg.getX(), egg.getY()); 
					// This only reveals the overlay; the tile and any hiding for NON_MULTI come
					// from setMulti.
					if (stateMulti != NON_MULTI) {
						itemMutil.setVisible(true);
					}
				}else {
					itemMutil.setVisible(false);
				}
				
				
			}
		});
		itemBom = new AnimatedSprite(px, py, itemBomTRegion, pVertexBufferObjectManager);
		// Loops its frames at 100 ms each, starting at construction.
		itemBom.animate(100);
		itemBom.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (isVisible()) {
					// Sits 8 units off the egg's y.
					itemBom.setPosition(egg.getX(), egg.getY()+8);
					if (hasBom) {
						itemBom.setVisible(true);
					}
				} else {
					itemBom.setVisible(false);
				}
			}
		});
		
	}
	
	public void setCurrentTileIndex(int color) {
		egg.setCurrentTileIndex(color);
	}
	
	public void setVisible(boolean is) {
		egg.setVisible(is);
	}
	
	public boolean isVisible() {
		return egg.isVisible();
	}
	
	public void setPosition(float px, float py) {
		egg.setPosition(px, py);
	}
	
	/**
	 * Call after changing stateMulti: MULTI_TWO to MULTI_FIVE map to tiles 0 to 3, and PLUS_TEN to
	 * PLUS_THRITY map to tiles 4 to 6.
	 */
	public void setMulti() {
		switch (stateMulti) {
		case MULTI_TWO:
			itemMutil.setCurrentTileIndex(0);
			itemMutil.setVisible(true);
			break;
		case MULTI_THREE:
			itemMutil.setCurrentTileIndex(1);
			itemMutil.setVisible(true);
			break;
		case MULTI_FOUR:
			itemMutil.setCurrentTileIndex(2);
			itemMutil.setVisible(true);
			break;
		case MULTI_FIVE:
			itemMutil.setCurrentTileIndex(3);
			itemMutil.setVisible(true);
			break;
		case PLUS_TEN:
			itemMutil.setCurrentTileIndex(4);
			itemMutil.setVisible(true);
			break;
		case PLUS_TWENTY:
			itemMutil.setCurrentTileIndex(5);
			itemMutil.setVisible(true);
			break;
		case PLUS_THRITY:
			itemMutil.setCurrentTileIndex(6);
			itemMutil.setVisible(true);
			break;
		default:
			itemMutil.setVisible(false);
			break;
		}
	}

}
