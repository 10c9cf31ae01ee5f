/*
 * Builds the main menu as a chain of screens driven by touch handlers and one update handler.
 * Releasing the play button hides it and the second button and brings in the two game-kind
 * buttons. Releasing a kind button stores that kind in KindOfGame and starts a five-update
 * countdown, after which the update handler moves that kind's three difficulty buttons on screen.
 * Releasing a difficulty button stores the difficulty, and for endless also the starting egg
 * count, then asks SceneManager to load the game scene. Hidden buttons are moved off-screen rather
 * than detached, so they stay registered as touch areas.
 */
package rennovel.game.runtime;

import android.app.AlertDialog;
import android.content.DialogInterface;

import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Managers.ResourceManager;
import rennovel.game.runtime.Managers.SFXManager;
import rennovel.game.runtime.Managers.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;

/*
 * The main menu scene
 */
public class MainMenuScene extends BaseScene implements IOnSceneTouchListener 
{	
	public Sprite playGame;
	public Sprite moreGame;
	public Sprite bGMEng1;
	public Sprite bGMEng2;
	public AnimatedSprite kindEndlessME; // button to select kind of game
	public AnimatedSprite kindLevelME;
	/**
	 * Level difficulty buttons share the levelMETR texture with the endless ones and differ only
	 * by tile index.
	 */
	public AnimatedSprite levelMEEasy;
	public AnimatedSprite levelMENormal;
	public AnimatedSprite levelMEHard;
	public AnimatedSprite endlessMEEasy;
	public AnimatedSprite endlessMENormal;
	public AnimatedSprite endlessMEHard;
	/**
	 * -1 means idle; a kind button sets it to 5, and each update lowers it by one until it reaches
	 * 0, where the buttons are placed.
	 */
	public int timeMenuLevelDelay = -1; // time count down use for appear level button
	/**
	 * Same countdown for the endless difficulty buttons, armed only by the endless kind button.
	 */
	public int timeMenuEndlDelay = -1;
	
	/**
	 * Set to false on the first press of the play button; nothing in this class sets it back to
	 * true.
	 */
	public boolean isScalePlay = true; // we use this variable to make play button pulsating by scaling effect
	
	
	@Override
	public void createScene()
	{
		// The FPSLogger goes on the engine, not on this scene, so clearing the scene's update
		// handlers does not remove it.
		mEngine.registerUpdateHandler(new FPSLogger());
		
		// Both backgrounds sit at (160, 240); bGMEng1 is attached last, so it draws on top until
		// the play button hides it.
		bGMEng2 = new Sprite(160, 480/2, ResourceManager.getInstance().bGMEngTR2, mEngine.getVertexBufferObjectManager() );
		bGMEng1 = new Sprite(160, 480/2, ResourceManager.getInstance().bGMEngTR1, mEngine.getVertexBufferObjectManager() );
		attachChild(bGMEng2);
		attachChild(bGMEng1);
		
		// Placed 120 above y 240; releasing it hides the top background, sends play and the second
		// button to (-2000, -2000), and puts the two kind buttons at (160, 200) and (160, 290).
		playGame = new Sprite(260 , 240 + 120, ResourceManager.getInstance().playTRegion, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					// Alpha 0.3 marks the pressed state; it is not put back on release because the
					// button then leaves the screen.
					playGame.setAlpha(0.3f);
					isScalePlay = false;
					SFXManager.playClick();
				}
				else if(pSceneTouchEvent.isActionUp())
				{
					bGMEng1.setVisible(false);
					playGame.setPosition(-2000f, -2000f);
					moreGame.setPosition(-2000f, -2000f);
					kindEndlessME.setPosition(160, 200);
					kindLevelME.setPosition(160, 290);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// AndEngine rotation is in degrees, so the button is tilted by 15 degrees.
		playGame.setRotation(-15);
		
		// Sits 90 below y 240, under the play button.
		moreGame = new Sprite(260, 240 - 90, ResourceManager.getInstance().moreGameTRegion, mEngine.getVertexBufferObjectManager());
		
		attachChild(playGame);
		attachChild(moreGame);
		registerTouchArea(playGame);
		registerTouchArea(moreGame);
		
		// Kind buttons start at (-1000, -1000) and only come on screen when play is released; both
		// use kindMETR, with endless showing tile 1 and level showing tile 0.
		kindEndlessME = new AnimatedSprite(-1000, -1000, ResourceManager.getInstance().kindMETR, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					kindEndlessME.setAlpha(0.3f);
					SFXManager.playClick();
				}
				else if(pSceneTouchEvent.isActionUp())
				{
					// Releasing hides both kind buttons again and arms the endless countdown, so
					// the endless difficulty buttons appear five updates later.
					kindEndlessME.setPosition(-1000, -1000);
					kindLevelME.setPosition(-1000, -1000);
					timeMenuEndlDelay = 5;
					KindOfGame.getInstance().kindOfGame = KindOfGame.KIND_OF_ENDLESS;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		
		kindLevelME = new AnimatedSprite(-1000, -1000, ResourceManager.getInstance().kindMETR, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					kindLevelME.setAlpha(0.3f);
					SFXManager.playClick();
				}
				else if(pSceneTouchEvent.isActionUp())
				{
					kindEndlessME.setPosition(-1000, -1000);
					kindLevelME.setPosition(-1000, -1000);
					// Same as the endless button, but it arms the level countdown, so only the
					// level difficulty buttons are shown later.
					timeMenuLevelDelay = 5;
					KindOfGame.getInstance().kindOfGame = KindOfGame.KIND_OF_LEVEL;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		kindEndlessME.setCurrentTileIndex(1);
		kindLevelME.setCurrentTileIndex(0);
		
		registerTouchArea(kindEndlessME);
		registerTouchArea(kindLevelME);
		
		attachChild(kindEndlessME);
		attachChild(kindLevelME);
		
		
		// Level difficulty buttons wait at (-200, -200); a release hides all six difficulty
		// buttons, records the difficulty and loads the game scene using the kind already stored
		// by the kind button.
		levelMEEasy = new AnimatedSprite(-200, -200, ResourceManager.getInstance().levelMETR, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					levelMEEasy.setAlpha(0.3f);
					SFXManager.playClick();
				}
				else if(pSceneTouchEvent.isActionUp())
				{
					setInvisibleButton();
					KindOfGame.getInstance().levelOfPlay = KindOfGame.EASY;
					SceneManager.getInstance().loadGameScene(ResourceManager.getInstance().mEngine);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		levelMENormal = new AnimatedSprite(-200, -200, ResourceManager.getInstance().levelMETR, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					levelMENormal.setAlpha(0.3f);
					SFXManager.playClick();
				}
				else if(pSceneTouchEvent.isActionUp())
				{
					setInvisibleButton();
					KindOfGame.getInstance().levelOfPlay = KindOfGame.NORMAL;
					SceneManager.getInstance().loadGameScene(ResourceManager.getInstance().mEngine);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		levelMEHard = new AnimatedSprite(-200, -200, ResourceManager.getInstance().levelMETR, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					levelMEHard.setAlpha(0.3f);
					SFXManager.playClick();
				}
				else if(pSceneTouchEvent.isActionUp())
				{
					setInvisibleButton();
					KindOfGame.getInstance().levelOfPlay = KindOfGame.HARD;
					SceneManager.getInstance().loadGameScene(ResourceManager.getInstance().mEngine);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		// Tiles 0, 1 and 2 of levelMETR give the easy, normal and hard faces.
		levelMEEasy.setCurrentTileIndex(0);
		levelMENormal.setCurrentTileIndex(1);
		levelMEHard.setCurrentTileIndex(2);
		
		attachChild(levelMEEasy);
		attachChild(levelMENormal);
		attachChild(levelMEHard);
		
		registerTouchArea(levelMEEasy);
		registerTouchArea(levelMENormal);
		registerTouchArea(levelMEHard);
		
		// Endless difficulty buttons pass a play-count check before they load the game.
		endlessMEEasy = new AnimatedSprite(-200, -200, ResourceManager.getInstance().levelMETR, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					endlessMEEasy.setAlpha(0.3f);
					SFXManager.playClick();
				}
				else if(pSceneTouchEvent.isActionUp())
				{
					// _checkLockEndless runs first, so any count it adds is the one read below.
					// Play starts when hasLockEndless is true or the count is at most 3; otherwise
					// the alpha is restored and nothing loads.
					_checkLockEndless();
					if(UserData.getInstance().hasLockEndless())
					{
						/*
						 * start play game
						 */
						setInvisibleButton();
						KindOfGame.getInstance().levelOfPlay = KindOfGame.EASY;
						// The starting egg count for endless depends on difficulty: 3 for easy, 4
						// for normal and 5 for hard.
						KindOfGame.getInstance().initNumEggEndless = 3;
						SceneManager.getInstance().loadGameScene(ResourceManager.getInstance().mEngine);
					}
					else if(UserData.getInstance().getNumberPlayEndless() <= 3)
					{
						/*
						 * start play game
						 */
						setInvisibleButton();
						KindOfGame.getInstance().levelOfPlay = KindOfGame.EASY;
						KindOfGame.getInstance().initNumEggEndless = 3;
						SceneManager.getInstance().loadGameScene(ResourceManager.getInstance().mEngine);
					}
					else
						endlessMEEasy.setAlpha(1.0f);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		endlessMENormal = new AnimatedSprite(-200, -200, ResourceManager.getInstance().levelMETR, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					endlessMENormal.setAlpha(0.3f);
					SFXManager.playClick();
				}
				else if(pSceneTouchEvent.isActionUp())
				{
					_checkLockEndless();
					if(UserData.getInstance().hasLockEndless())
					{
						/*
						 * start play game
						 */
						setInvisibleButton();
						KindOfGame.getInstance().levelOfPlay = KindOfGame.NORMAL;
						KindOfGame.getInstance().initNumEggEndless = 4;
						SceneManager.getInstance().loadGameScene(ResourceManager.getInstance().mEngine);
					}
					/* chua unlock endless */
					else if(UserData.getInstance().getNumberPlayEndless() <= 3)
					{
						/*
						 * start play game
						 */
						setInvisibleButton();
						KindOfGame.getInstance().levelOfPlay = KindOfGame.NORMAL;
						KindOfGame.getInstance().initNumEggEndless = 4;
						SceneManager.getInstance().loadGameScene(ResourceManager.getInstance().mEngine);
					}
					else
						endlessMENormal.setAlpha(1.0f);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		endlessMEHard = new AnimatedSprite(-200, -200, ResourceManager.getInstance().levelMETR, mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					endlessMEHard.setAlpha(0.3f);
					SFXManager.playClick();
				}
				else if(pSceneTouchEvent.isActionUp())
				{
					_checkLockEndless();
					if(UserData.getInstance().hasLockEndless())
					{
						/*
						 * start play game
						 */
						setInvisibleButton();
						KindOfGame.getInstance().levelOfPlay = KindOfGame.HARD;
						KindOfGame.getInstance().initNumEggEndless = 5;
						SceneManager.getInstance().loadGameScene(ResourceManager.getInstance().mEngine);
					}
					/* chua unlock endless */
					else if(UserData.getInstance().getNumberPlayEndless() <= 3)
					{
						/*
						 * start play game
						 */
						setInvisibleButton();
						KindOfGame.getInstance().levelOfPlay = KindOfGame.HARD;
						KindOfGame.getInstance().initNumEggEndless = 5;
						SceneManager.getInstance().loadGameScene(ResourceManager.getInstance().mEngine);
					}
					else
						endlessMEHard.setAlpha(1.0f);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		// The endless buttons reuse the same three levelMETR tiles as the level buttons.
		endlessMEEasy.setCurrentTileIndex(0);
		endlessMENormal.setCurrentTileIndex(1);
		endlessMEHard.setCurrentTileIndex(2);
		
		attachChild(endlessMEEasy);
		attachChild(endlessMENormal);
		attachChild(endlessMEHard);
		
		registerTouchArea(endlessMEEasy);
		registerTouchArea(endlessMENormal);
		registerTouchArea(endlessMEHard);
		
		
		// Runs once per scene update and drives both the play-button pulse and the two countdowns.
		registerUpdateHandler(new IUpdateHandler()
		{
			
			@Override
			public void reset()
			{
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				if(isScalePlay)
				{
					// The play button scales from 0.8 to 1.2 over 0.6 s, then back over 0.3 s,
					// repeating.
					playGame.registerEntityModifier(new LoopEntityModifier(
							new SequenceEntityModifier(
									new ScaleModifier(0.6f, 0.8f, 1.2f), 
							new ScaleModifier(0.3f, 1.2f, 0.8f))));
				}
				else
				{
					// After the play button has been pressed, its modifiers are removed and its
					// scale is reset to 1, so it stops mid-pulse at normal size.
					playGame.clearEntityModifiers();
					playGame.setScale(1.0f);
				}
				// Example: after a release sets 5, updates one to five bring the value to 0 and
				// the sixth update places the buttons; at -1 neither branch runs.
				if(timeMenuLevelDelay > 0)
					timeMenuLevelDelay--;
				else if(timeMenuLevelDelay == 0)
				{
					// Stacked at x 150 with y values of 290, 210 and 130, each 80 apart.
					levelMEEasy.setPosition(100 + 50, 290);
					levelMENormal.setPosition(100 + 50, 290 - 80);
					levelMEHard.setPosition(100 + 50, 290 - 160);
				}  

				// Runs independently of the level countdown; each kind button hides both kind
				// buttons, so only one countdown is armed from a single pass through the menu.
				if(timeMenuEndlDelay > 0)
					timeMenuEndlDelay--;
				else if(timeMenuEndlDelay == 0)
				{
					endlessMEEasy.setPosition(100 + 50, 290);
					endlessMENormal.setPosition(100 + 50, 290 - 80);
					endlessMEHard.setPosition(100 + 50, 290 - 160);
				}  
			}
		});
	}

	@Override
	public void onBackKeyPressed()
	{
		
	}

	@Override
	public SceneManager.SceneType getTypeScene()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene()
	{
		// Teardown is posted to the update thread so the scene graph is not changed during an
		// engine update.
		ResourceManager.getInstance().mEngine.runOnUpdateThread(new Runnable() 	
		{

			@Override
			public void run()
			{
				clearChildScene();
				clearEntityModifiers();
				clearUpdateHandlers();
				detachChildren();
				detachSelf();
				dispose();
				clearTouchAreas();
			}
		});
	
	}
	
	/**
	 * Moves all six difficulty buttons back to (-200, -200) before a game scene is loaded; their
	 * touch areas stay registered.
	 */
	public void setInvisibleButton()
	{
		levelMEEasy.setPosition(-200, -200);
		levelMENormal.setPosition(-200, -200);
		levelMEHard.setPosition(-200, -200);
		endlessMEEasy.setPosition(-200, -200);
		endlessMENormal.setPosition(-200, -200);
		endlessMEHard.setPosition(-200, -200);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{
		// Returning false leaves scene-level touches unconsumed.
		return false;
	}
	
	/**
	 * Android dialogs must be built on the UI thread, so a non-cancelable yes/no dialog is posted
	 * there through the activity.
	 */
	private void _showDialogLockEndless()
	{
		ResourceManager.getInstance().mActivity.runOnUiThread(new Runnable() 
		{
	        public void run() 
	        {
	        	AlertDialog.Builder builder2 = new AlertDialog.Builder(ResourceManager.getInstance().mActivity);
				builder2.setTitle("Mo khoa ?");
				builder2.setMessage("Ban co muon mo khoa phan endless khong ?")
				       .setPositiveButton("Co", new DialogInterface.OnClickListener() 
				       {
				           // Only the positive choice changes state, by calling
				           // UserData.lockEndless; the negative choice just closes the dialog.
				           public void onClick(DialogInterface dialog, int id) 
				           {
				        	   UserData.getInstance().lockEndless();
				           }
				       }).
				       setNegativeButton("Khong", new DialogInterface.OnClickListener() 
				       {
				           public void onClick(DialogInterface dialog, int id) 
				           {
				        	   
				           }
				       }).setCancelable(false);
				AlertDialog alert = builder2.create();
				alert.show();
	        }
	    });
	}
	
	/**
	 * While hasLockEndless is false, each endless release either adds one to the stored play count
	 * or, once the count is 4 or more, shows the dialog instead; once hasLockEndless is true it
	 * does nothing.
	 */
	private void _checkLockEndless()
	{
		if(!UserData.getInstance().hasLockEndless())
		{
			// The >= 4 test here and the <= 3 test in the button handlers divide the same count
			// between showing the dialog and allowing play.
			if(UserData.getInstance().getNumberPlayEndless() >= 4)
			{
				_showDialogLockEndless();
			}
			else
			{
				UserData.getInstance().incrementNumberPlayEndless();
			}
		}
	}
}
