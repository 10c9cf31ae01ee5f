/*
 * Tracks which scene the engine shows and drives transitions between splash, menu, loading and
 * game scenes, each ending in setScene, which hands the scene to the engine and records it with
 * its type. The type-based overload also shows the ad banner for the menu and hides it for the
 * game. Pause, pass-level and game-over layers attach as child scenes of the current scene.
 */
package rennovel.game.runtime.Managers;

import rennovel.game.runtime.BaseScene;
import rennovel.game.runtime.GameScene;
import rennovel.game.runtime.Layers.GameoverLayer;
import rennovel.game.runtime.Layers.ManagedLayer;
import rennovel.game.runtime.Layers.PassLevelLayer;
import rennovel.game.runtime.Layers.PausedLayer;
import rennovel.game.runtime.LoadingScene;
import rennovel.game.runtime.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class SceneManager {

	/**
	 * Created lazily on the first getInstance call, without synchronisation.
	 */
	private static SceneManager INSTANCE;
	private SceneType currentSceneType = SceneType.SCENE_GAME;
	private BaseScene currentScene;
	/**
	 * Captured when the singleton is built, so ResourceManager's engine must exist before the
	 * first getInstance call.
	 */
	private Engine engine = ResourceManager.getInstance().mEngine;
	public BaseScene splashScene;
	public BaseScene menuScene;
	public BaseScene gameScene;
	public BaseScene loadingScene;
	public ManagedLayer currentLayer;
	public boolean isLayerShown = false;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING
	}

	private SceneManager() {

	}

	public static SceneManager getInstance() {
		if (INSTANCE == null)
			INSTANCE = new SceneManager();
		return INSTANCE;
	}

	public void setScene(BaseScene scene) {

		engine.setScene(scene);
		currentScene = scene;
		// The scene reports its own type, which keeps getCurrentSceneType in step with what the
		// engine shows.
		currentSceneType = scene.getTypeScene();

	}

	public void setScene(SceneType sceneType) {

		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU:
			ResourceManager.getInstance().mActivity.enableAdBanner();
			setScene(menuScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_GAME:
			ResourceManager.getInstance().mActivity.disableAdBanner();
			setScene(gameScene);
			break;
		}

	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void disposeSplashScene() {
		ResourceManager.getInstance().unloadSplashScene();
		splashScene.dispose();
		splashScene = null;
	}

	/**
	 * Resources are loaded before the scene is built, and the scene reaches the engine only after
	 * createScene has run.
	 */
	public void createMenuScene() {
		ResourceManager.getInstance().loadMenuResource();
		menuScene = new MainMenuScene();
		currentScene = menuScene;
		menuScene.createScene();
		setScene(SceneType.SCENE_MENU);
		currentSceneType = SceneType.SCENE_MENU;
	}

	public void loadGameScene(final Engine pEngine) {
		ResourceManager.getInstance().loadGameResource();
		loadingScene = new LoadingScene();
		// The loading scene is shown before the menu is disposed, so the engine always has a live
		// scene during the teardown.
		setScene(loadingScene);
		loadingScene.createScene();
		if (menuScene != null) {
			menuScene.disposeScene();
			ResourceManager.getInstance().unloadMenuResource();
			menuScene = null;

			System.gc();

		}
		// Show the loading scene for a fixed time, then switch to the game scene
		loadingScene.registerUpdateHandler(new TimerHandler(6f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// Unregistering the handler inside its own callback makes the six-second
						// timer fire only once.
						loadingScene.unregisterUpdateHandler(pTimerHandler);
						if (loadingScene != null) {
							loadingScene.disposeScene();
							loadingScene = null;
							System.gc();
						}
						gameScene = new GameScene();
						// The game scene is handed to the engine before its createScene runs; this
						// switch also hides the ad banner.
						setScene(SceneType.SCENE_GAME);
						gameScene.createScene();
					}
				}));

	}

	public void showLayer(final ManagedLayer pLayer,
			final boolean pSuspendSceneDrawing,
			final boolean pSuspendSceneUpdates,
			final boolean pSuspendSceneTouchEvents) {
		// With no current scene the layer is not attached but is still recorded as shown.
		if (currentScene != null)
			currentScene.setChildScene(pLayer, pSuspendSceneDrawing,
					pSuspendSceneUpdates, pSuspendSceneTouchEvents);

		pLayer.onShowManagedLayer();
		isLayerShown = true;
		currentLayer = pLayer;
	}

	public void hideLayer() {
		if (isLayerShown) {
			isLayerShown = false;
			currentLayer = null;
		}
		// currentScene must be non-null here; the child scene is cleared only when one is
		// attached.
		if (currentScene.hasChildScene())
			currentScene.clearChildScene();
	}

	public void showPassLevelLayer(final boolean pSuspendCurrentSceneUpdates) {
		// Each overlay keeps the scene drawing underneath and suspends its touch events, while the
		// caller decides whether scene updates pause.
		getInstance().showLayer(PassLevelLayer.getInstance(), false,
				pSuspendCurrentSceneUpdates, true);
	}

	public void showGameoverLayer(final boolean pSuspendCurrentSceneUpdates) {
		getInstance().showLayer(GameoverLayer.getInstance(), false,
				pSuspendCurrentSceneUpdates, true);
	}

	public void showPauseLayer(final boolean pSuspendCurrentSceneUpdates) {
		getInstance().showLayer(PausedLayer.getInstance(), false,
				pSuspendCurrentSceneUpdates, true);
	}
}
