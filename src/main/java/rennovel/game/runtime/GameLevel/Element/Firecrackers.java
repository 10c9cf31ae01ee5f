/*
 * Adds nothing to AnimatedSprite. It only passes its position, tiled texture and buffer manager to
 * the superclass.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Firecrackers extends AnimatedSprite {
	public Firecrackers(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
}
