// Stand-in for AndEngine's VertexBufferObjectManager: an empty token, no GL buffers exist here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
