// Stand-in for AndEngine's FontManager: an empty token, fonts are never uploaded.
package org.andengine.opengl.font;

public class FontManager {
}
