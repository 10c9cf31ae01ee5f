/*
 * Abstract base for scenes: subclasses build content in createScene, tear it down in disposeScene,
 * handle the back key and report their SceneManager type.
 */
package rennovel.game.runtime;

import rennovel.game.runtime.Managers.ResourceManager;
import rennovel.game.runtime.Managers.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	/**
	 * Copied from the ResourceManager singleton when a scene is constructed, so these must be
	 * filled in before any scene is created.
	 */
	public Engine mEngine = ResourceManager.getInstance().mEngine;
	public Camera mCamera = ResourceManager.getInstance().mCamera;
	public ShootingEggActivity mActivity = ResourceManager.getInstance().mActivity;
	public VertexBufferObjectManager mVBOM  = ResourceManager.getInstance().mVBOM;
	
	public abstract void createScene();
	public abstract void disposeScene();
	public abstract void onBackKeyPressed();
	public abstract SceneManager.SceneType getTypeScene();
}
