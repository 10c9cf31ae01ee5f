// Stand-in for AndEngine's ITexture: a marker for the atlases; no pixels are kept.
package org.andengine.opengl.texture;

public interface ITexture {
}
