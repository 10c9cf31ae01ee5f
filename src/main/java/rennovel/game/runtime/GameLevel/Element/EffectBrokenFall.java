/*
 * Builds two arrays, each holding twelve BrokenEggFall objects, all made up front with the given
 * VertexBufferObjectManager. Both arrays are public, so callers can reuse the objects without
 * creating new ones.
 */
package rennovel.game.runtime.GameLevel.Element;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EffectBrokenFall {
	public static final int NUMBER_BROKEN_FALL = 12;
	public BrokenEggFall[] effect1;
	public BrokenEggFall[] effect2;

	public EffectBrokenFall(VertexBufferObjectManager pVertexBufferObjectManager) {
		this.effect1 = new BrokenEggFall[NUMBER_BROKEN_FALL];
		this.effect2 = new BrokenEggFall[NUMBER_BROKEN_FALL];
		for (int i = 0; i < NUMBER_BROKEN_FALL; i++) {
			this.effect1[i] = new BrokenEggFall(pVertexBufferObjectManager);
			this.effect2[i] = new BrokenEggFall(pVertexBufferObjectManager);
		}
	}
}
