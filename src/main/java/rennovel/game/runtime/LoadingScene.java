/*
 * Shows a loading screen with a "Loading..." text, an animated firework and a still egg sprite,
 * and removes them again when disposed.
 */
package rennovel.game.runtime;

import rennovel.game.runtime.GameLevel.Element.EffectPassLevel;
import rennovel.game.runtime.Managers.ResourceManager;
import rennovel.game.runtime.Managers.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;

public class LoadingScene extends BaseScene
{
	EffectPassLevel effectPassLevel;
	
	@Override
	public void createScene()
	{
		setBackgroundEnabled(true);
		attachChild(new Text(160f, 300f, ResourceManager.getInstance().font, "Loading...", mVBOM));
		
		AnimatedSprite fw =	new AnimatedSprite(160, 273, 
				ResourceManager.getInstance().fireworkTRegion, mVBOM);
		attachChild(fw);
		// Each firework frame lasts 25 ms and the animation loops.
		fw.animate(25);
		
		AnimatedSprite egg = new AnimatedSprite(170, 250, ResourceManager.getInstance().eggsTRegion, mVBOM);
		// The egg is fixed on tile 0 of its texture and is never animated.
		egg.setCurrentTileIndex(0);
		attachChild(egg);
	}

	@Override
	public void onBackKeyPressed()
	{
		
	}

	@Override
	public SceneManager.SceneType getTypeScene()
	{
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene()
	{
		// Cleanup is posted to the update thread so the scene graph is not changed while the
		// engine is in the middle of an update.
		ResourceManager.getInstance().mEngine.runOnUpdateThread(new Runnable() 	
		{
			@Override
			public void run()
			{
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
		
	}
	
	

}
