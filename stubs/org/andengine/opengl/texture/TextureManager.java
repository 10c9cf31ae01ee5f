// Stand-in for AndEngine's TextureManager: an empty token, textures are never uploaded.
package org.andengine.opengl.texture;

public class TextureManager {
}
