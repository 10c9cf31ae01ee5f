/*
 * Runs one play session of an egg-shooting puzzle on AndEngine with Box2D, where y grows upward in
 * scene pixels and the physics world uses metres of 32 pixels. createScene builds sprites, walls
 * and bodies, then registers a frame handler that calls update, which dispatches to stage mode
 * (level 1 and up, the grid drops a row after a set number of shots) or endless mode (level 0, the
 * grid scrolls down steadily and an egg mother passes by). A shot runs from a touch release
 * (onSceneTouchEvent, moveUpEgg, moveLeftEgg) to the contact listener raising isCollist. The next
 * frame's processCollideEgg then snaps the egg into matEgg, updateMatrix clears matches and drops
 * loose eggs, and updateDrawingScore adds points to totalScore. Almost all state lives in public
 * fields: callbacks and timers set flags that a later frame of update consumes, so the order of
 * steps inside update matters.
 */
package rennovel.game.runtime;

import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_FIVE;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_FOUR;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_THREE;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.MULTI_TWO;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.NON_MULTI;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.PLUS_TEN;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.PLUS_THRITY;
import static rennovel.game.runtime.GameLevel.Element.CurrentLevel.PLUS_TWENTY;

import rennovel.game.runtime.GameLevel.Element.CenterEgg;
import rennovel.game.runtime.GameLevel.Element.CenterEggDynamic;
import rennovel.game.runtime.GameLevel.Element.CurrentLevel;
import rennovel.game.runtime.GameLevel.Element.DrawingScore;
import rennovel.game.runtime.GameLevel.Element.EffectBrokenFall;
import rennovel.game.runtime.GameLevel.Element.EffectPassLevel;
import rennovel.game.runtime.GameLevel.Element.EggMother;
import rennovel.game.runtime.GameLevel.Element.ItemMulti;
import rennovel.game.runtime.GameLevel.Element.LeftEgg;
import rennovel.game.runtime.GameLevel.Element.LeftEggDynamic;
import rennovel.game.runtime.GameLevel.Element.MatrixEgg;
import rennovel.game.runtime.GameLevel.Element.MatrixLevel;
import rennovel.game.runtime.GameLevel.Element.ProcessMatrixEgg;
import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Layers.GameoverLayer;
import rennovel.game.runtime.Layers.PassLevelLayer;
import rennovel.game.runtime.Managers.ResourceManager;
import rennovel.game.runtime.Managers.SFXManager;
import rennovel.game.runtime.Managers.SceneManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.CubicBezierCurveMoveModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * The scene also acts as its own scene touch listener; createScene registers it, so
 * onSceneTouchEvent receives every touch that no registered touch area (pause, sound) consumed.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener
{
	//=========================================
	// CONSTANTS
	//=========================================
	public static final int CENTER_HEIGHT = 240;
	/**
	 * Screen size is 320×480 pixels, and bodies use metres of 32 pixels, so the centre (160, 240)
	 * is (5, 7.5) in metres; updateWall places the wall bodies at y 7.5 for that reason.
	 */
	public static final int CENTER_WIDTH = 160;
	public static final int WIDTH = 320;
	public static final int HEIGHT = 480;
	/**
	 * Thirteen aim slots, indexed currentTieldRow + 6 with currentTieldRow clamped to -6..6 in
	 * updateArrow, so slot 6 is the straight-ahead shot.
	 */
	public static final int NUMBER_CENTER_EGG = 13;
	/**
	 * Three floating score popups, used in turn so that a new clear does not cut short the
	 * previous popup's one-second rise.
	 */
	public static final int NUMBER_DRAW_SCORE = 3;
	/**
	 * Segment count of the shot meter: five segments per shot over nine shots (or fifteen per shot
	 * over three shots on level 27) fill all 45.
	 */
	public static final int NUMBER_STEP_COLOR = 45;
	/**
	 * Seconds that a collected multiplier item stays active, counted down by updateHavingMulti.
	 */
	public static final int TIME_MULTI = 10;
	/**
	 * Seconds of the game-over sequence; update shakes the wood and blinks the losing egg while
	 * timeDied is at least TIME_DIED - 3, then drops the grid.
	 */
	public static final int TIME_DIED = 5;  
	/**
	 * Seconds between egg mother runs in endless mode; the clock hand's looping rotation uses the
	 * same period, so one full sweep marks one run.
	 */
	public static final int TIME_UPDATE_EGG_MOTHER = 42;
	//=========================================
	// FIELDS
	//=========================================
	public SpriteGroup groupEggFall;
	/**
	 * Pool of burst effects in two halves, effect1 and effect2, picked in turn by
	 * turnEffectBrokenFall so a new burst does not reuse sprites still falling from the last one.
	 */
	public EffectBrokenFall effectBrokenFall;
	public EffectPassLevel effectPassLevel;
	/**
	 * Aim preview sprites; only the slot matching the current aim is made visible by
	 * onSceneTouchEvent and updateCenterEggDynamic.
	 */
	public CenterEgg [] mCenterEgg = new CenterEgg[NUMBER_CENTER_EGG] ;
	/**
	 * Shared source for colours, shakes, vibration picks, bombs-free fireworks and effects;
	 * created in initValue before any other init step reads it.
	 */
	public Random random;
	
	public Sprite mBodyNest, mNest, mLongbow, mBodyArrow, mArrow, rightWall, leftWall, ropeFirst, clock, clockwise, background, soundOn, soundOff, pause, wallAbove;
	public AnimatedSprite mBow, multiSprite;
	public Sprite mDai, columnSprite, mHand, flashSprite, tableScore;
	/**
	 * Meter segments, stacked 2 px apart from y 207.5; updateColumnLevel reveals them per shot and
	 * hides them one per frame after a drop.
	 */
	public Sprite []colorSprite = new Sprite[NUMBER_STEP_COLOR];
	public Text textScore, textLevel, initTextLevel;
	public Rectangle left, right, backgroundBom;
	/**
	 * Two side ropes and seven wood planks that move with the stage grid; created in createWood
	 * but attached only when level is not 0.
	 */
	private Sprite [] rope = new Sprite[2];
	private Sprite [] wood = new Sprite[7];
	public LeftEgg mLeftEgg;
	public AnimatedSprite itemEgg, itemMutilSprite; 
	public LeftEggDynamic mLeftEggDynamic;
	public CenterEggDynamic mCenterEggDynamic;
	public MatrixEgg matEgg;
	public ProcessMatrixEgg processMatrixEgg;
	public MatrixLevel matrixLevel ;
	public EggMother eggMother; 
	public MoveXModifier moveRightTableScore, moveLeftTableScore;

	/**
	 * Current stage: 0 selects endless mode throughout the scene, and any other value selects
	 * stage mode and indexes matEgg.lengthCol and the level templates.
	 */
	public int level = 1;
	/**
	 * Shots landed since the last drop in stage mode; updateColumnLevel resets it to 0 when it
	 * reaches 10 (4 on level 27) and starts a drop.
	 */
	public int countEgg = 0;
	
	/**
	 * Toggled before each burst so the burst uses effect1 or effect2; processCollideEgg paths,
	 * setMoveEggDiedLevel and the egg mother hit all flip it.
	 */
	public boolean turnEffectBrokenFall = false;

	// cannon and aim
	public int currentTieldRow = 0, currentRow =0;
	/**
	 * Aim point in scene pixels from the latest touch, read every frame by updateArrow; the start
	 * value points up and to the right of the bow at (200, 44.8).
	 */
	public float pxLine = 200, pyLine = 280;
	/**
	 * Horizontal sign for the shot's velocity; a wall contact flips it, giving one bounce per
	 * contact, and a new shot resets it to 1.
	 */
	public int direct = 1 ;
	/**
	 * Target point captured on touch release; updateCenterEggDynamic steers the flying egg toward
	 * it every frame.
	 */
	public float pxTouchScene = 1, pyTouchScene = 1;
	/**
	 * Set inside the physics contact callback and cleared by the frame code that handles them, so
	 * contacts are processed on the next update rather than during the physics step.
	 */
	public boolean isCollistWall = false, isCollist =false;
	/**
	 * Number of eggs cleared by the last match, set in updateMatrix and multiplied by 10, 20 or 30
	 * per difficulty in updateDrawingScore.
	 */
	public int countEating = 0;

	/**
	 * Segments still to hide after a drop; set to NUMBER_STEP_COLOR and decremented once per
	 * frame, hiding segments from the top index down.
	 */
	public int numberStepColor = 0; 
	/**
	 * Segments of the current shot still to reveal, one per frame; setStepColor sets it to 5 or 15
	 * on each landed shot.
	 */
	public int numberEachStepColor = 0; 
	/**
	 * Frames elapsed in the current drop animation; the grid and wood slide a little per frame
	 * until it reaches 10.
	 */
	public int stepMoveDown = 0;
	/**
	 * True while a drop is animating; stepMoveDown advances only while it is set.
	 */
	public boolean isMoveDown = false;
	/**
	 * True from the frame a stage is cleared until PassLevelLayer reports the player moved on;
	 * blocks further pass checks and the meter update.
	 */
	public boolean isNext=false;
	/**
	 * True from game over until GameoverLayer clears its own flag; switches update into the
	 * game-over branch.
	 */
	public boolean isEndgame=false;
	/**
	 * Colours still present in the stage grid, packed at the front by checkListColor; generateEgg
	 * picks the next shot colour from the first last entries.
	 */
	public int[] listColor = new int[8];
	/**
	 * Number of valid entries at the front of listColor.
	 */
	public int last = 3;
	public boolean isEnding = false;

	/**
	 * Shots fired since the stage started, capped at 11; generateEgg uses it for the scripted
	 * opening colours of levels 20, 22 and 27.
	 */
	public int countInitBird = 0;

	/**
	 * Seconds into the 4-second stage intro slide; 0 means the intro has not played a frame yet,
	 * which triggers the start sound.
	 */
	public float totalTimeLoadEggs = 0;
	public boolean isLoadMatrixEggLevel=true;

	/**
	 * Seconds into the 3-second endless intro slide, used the same way as totalTimeLoadEggs.
	 */
	public float totalTimeLoadEggsEddless = 0;
	public boolean isLoadMatrixEggEndless=true;

	/**
	 * Downward scroll of the endless grid in metres; when it passes 1.74 (two rows of 0.87 m) it
	 * resets and swapPositionEggs shifts the colours two rows down.
	 */
	public float distanceUpdateEL = 0;
	/**
	 * Grid index of the lowest visible egg, as (row, column) stored in x and y; set by
	 * updateEndless and read for the bomb check in updateCenterEggDynamic.
	 */
	public Vector2 lastBird = new Vector2();

	/**
	 * Scratch list for chooseRandomEgg; 162 rows of (row, column) candidates, with lastVisible as
	 * the count.
	 */
	public int[][] positionVisible =  new int [162][2];
	public int lastVisible = 0;

	// vibrating eggs
	public float distanceVibrate = 5;
	/**
	 * distanceVibrate counts down to the next vibrating-egg pick (first after 5 s, then every 8
	 * s); timeVibrate counts down the 6 s that the picked egg shakes.
	 */
	public float timeVibrate = 0;
	/**
	 * Cell chosen to vibrate, as (row, column); row -1 means no cell was chosen.
	 */
	int [] positionVibrate = new int [2];

	// multi egg
	public boolean hasMulti=false , havingMulti = false, havingPlus = false;
	/**
	 * True from the moment an item egg is released until its badge is collected or dropped; while
	 * set, no new egg is picked to vibrate.
	 */
	public boolean isMulti = false;
	/**
	 * Seconds left on an active multiplier; the indicator blinks in the last 3 seconds and
	 * updateHavingMulti clears havingMulti when it reaches 0.
	 */
	public float timeMulti = 0;
	/**
	 * Kind of item currently in play, one of the CurrentLevel constants (×2 to ×5 or +10 to +30),
	 * or NON_MULTI.
	 */
	public int stateMulti = NON_MULTI;
	/**
	 * Pixel position where the last item egg was released, start point of its flight up the
	 * screen.
	 */
	public float  pxItemBird=-200, pyItemBird=-200;

	/**
	 * Seconds until the first egg mother run; later runs use TIME_UPDATE_EGG_MOTHER.
	 */
	public float timeUpdateEggMother=32.5f;


	/**
	 * Result of checkPassLevel for the current frame; also blocks firing in onSceneTouchEvent.
	 */
	public boolean isPassLevel = false;

	/**
	 * Seconds since each popup started; a popup is drawn while its value is below 1, so the start
	 * value of 10 keeps all three hidden.
	 */
	public float timeDrawScore1 = 10, timeDrawScore2=10, timeDrawScore3=10;
	public DrawingScore [] drawScore = new DrawingScore[NUMBER_DRAW_SCORE];
	/**
	 * Average grid position (metres) of the last cleared group, where the next popup appears;
	 * updateDrawingScore converts it to pixels.
	 */
	public float pxDrawScore = -100, pyDrawScore=-100;
	public boolean isDrawScore = false;
	/**
	 * Index of the popup last used; advanced before use, so the first clear of a session uses
	 * popup 1.
	 */
	public int turnDrawScore = 0;
	public int totalScore = 0;

	public boolean isMoveTableScore = true;
	/**
	 * Set by setHighScore when totalScore beat the stored best in this session.
	 */
	public boolean isHighScore =false;

	/**
	 * Seconds left in the game-over sequence, set to TIME_DIED by checkEndGame.
	 */
	public float timeDied=0;
	
	/**
	 * Hysteresis for the endless scroll speed: set when the lowest egg is at y ≥ 11.5 m, cleared
	 * below 6.5 m, so the fast rate holds through the band in between.
	 */
	public boolean isFast =false;
	
	/**
	 * isFireBom allows firing; triggerBom is a request from updateCenterEggDynamic that
	 * checkFireBom turns into a 1.5 s firing lock and background flash.
	 */
	public boolean isFireBom=true, triggerBom=false;
	public float timeBackgroundBom=0;
	
	/**
	 * Set during the shake phase of game over so that the first frame after it runs
	 * setMoveEggDiedLevel once.
	 */
	public boolean isMoveEggDied=false;
	
	/**
	 * Frame counter for the periodic System.gc call in the frame handler.
	 */
	public int timeGC=0;
	
	public int countShowIntersitial=0;
	
	//=========================================
	// METHODS for/from SUPERCLASS
	//=========================================
	@Override //onCreateScene
	public void createScene()
	{
		mEngine.registerUpdateHandler(new FPSLogger());

		// Order matters here: initGameLevel sets level, which decides what the later steps build;
		// initValue sets the nest and bow positions used by createBow and createLeftEgg;
		// createPhysics must precede createWall and initMatrixEgg, which create bodies in
		// physicsWorld; createWall and createWallSprite must precede initEffBrokenEggFall, whose
		// loadLevel calls updateWall.
		initGameLevel();
		initValue();
		createPhysics();
	
		createWall();
		createBackground();
		if(level==0){
			createBackgroundBom();
		}
		createItemEgg();
		createBow();

		initMatrixEgg();

		createWallSprite();
		if(level==0){
			createClock();
		}
		createLeftEgg();

		if(level!=0){
		createWood();
		}
		initEffBrokenEggFall();
		if(level==0){
			initEggMother();
			createWallAbove();
		}
		initDrawScore();
		if(level!=0){
		drawColumnLevel();
		initTextLevel();
		}
		initTableScore();
		
		createPause();
		createSoundControl();
		this.setOnSceneTouchListener(this);
		// Frame handler registered last, after the physics world's handler from createPhysics; it
		// counts frames for the periodic garbage collection and then runs update.
		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// run the garbage collector every 100 frames
				if(timeGC<100) timeGC++;
				else {
					timeGC=0;
					System.gc();
				}
				update(pSecondsElapsed);
			}

		});
	}
	
	/**
	 * Pause button; the press-then-release pattern below is shared with the sound buttons.
	 */
	public void createPause(){
		//Pause
		pause = new Sprite(300, 15, ResourceManager.getInstance().gameLevelLayerButtonPauseTR, mEngine.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Alpha 0.3 marks a press that started on this button; the release acts only if
				// that mark is still present, then restores full alpha.
				if (pSceneTouchEvent.isActionDown()) {
					pause.setAlpha(.3f);
				} else if (pSceneTouchEvent.isActionUp()) {
					if (pause.getAlpha() == .3f) {
						SceneManager.getInstance().showPauseLayer(true);
						pause.setAlpha(1);
					}
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.attachChild(pause);
		this.registerTouchArea(pause);
	}
	
	/**
	 * Mute toggle made of two sprites that swap places: the visible one sits at (265, 15) and the
	 * other is parked off screen at (-200, -200), so only the visible one can be touched.
	 */
	public void createSoundControl(){
		//Sound
		soundOff = new Sprite(265, 15, ResourceManager.getInstance().soundOffTRegion, mEngine.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					soundOff.setAlpha(.3f);
				} else if (pSceneTouchEvent.isActionUp()) {
					if (soundOff.getAlpha() == .3f) {
						soundOn.setPosition(265, 15);
						soundOff.setPosition(-200, -200);
						soundOff.setAlpha(1);
						SFXManager.getInstance().mSoundsMuted = false;
						UserData.getInstance().setSoundMuted(false);
					}
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		// soundOn shows while sound plays; tapping it mutes, parks itself and brings soundOff on
		// screen. soundOff does the reverse.
		soundOn = new Sprite(-200, -200, ResourceManager.getInstance().soundOnTRegion, mEngine.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					soundOn.setAlpha(.3f);
				} else if (pSceneTouchEvent.isActionUp()) {
					if (soundOn.getAlpha() == .3f) {
						soundOn.setPosition(-200, -200);
						soundOn.setAlpha(1);
						soundOff.setPosition(265, 15);
						SFXManager.getInstance().mSoundsMuted = true;
						UserData.getInstance().setSoundMuted(true);
					}
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		this.attachChild(soundOff);
		this.attachChild(soundOn);
		this.registerTouchArea(soundOff);
		this.registerTouchArea(soundOn);
		// Initial placement follows the current mute state in SFXManager.
		if(SFXManager.getInstance().mSoundsMuted==true) {
			soundOff.setPosition(265, 15);
			soundOn.setPosition(-200,-200);
		}
		else {
			soundOn.setPosition(265, 15);
			soundOff.setPosition(-200,-200);
		}
	}
	
	/**
	 * Item sprite that flies up the screen when a vibrating egg is cleared; it waits off screen at
	 * (-200, -200) until updateMatrix moves it.
	 */
	public void createItemEgg(){
		itemEgg = new AnimatedSprite(-200, -200, ResourceManager.getInstance().itemTRegion, mEngine.getVertexBufferObjectManager());
		itemEgg.animate(50);
		this.attachChild(itemEgg);
		itemEgg.setCullingEnabled(true);
	}

	/**
	 * Score table at the bottom with the mode label and the running score; the two modifiers slide
	 * it out to x -173 and back to x 73 in 1.5 s.
	 */
	public void initTableScore(){
		// Each modifier is reset and re-registered whenever the table must move (stage passed,
		// game over, restart), since a finished modifier unregisters itself.
		moveRightTableScore = new MoveXModifier(1.5f, -173, 73);
		moveLeftTableScore = new MoveXModifier(1.5f, 73, -173);

		moveRightTableScore.setAutoUnregisterWhenFinished(true);
		moveLeftTableScore.setAutoUnregisterWhenFinished(true);

		tableScore = new Sprite(73, 15, ResourceManager.getInstance().tableScoreTRegion, mEngine.getVertexBufferObjectManager());
		tableScore.setAlpha(0.5f);
		this.attachChild(tableScore);

		// text score
		String kindOfLevel="";
		// Label text from mode and difficulty; an unknown difficulty leaves it empty.
		if(KindOfGame.getInstance().kindOfGame==KindOfGame.KIND_OF_LEVEL){
			switch (KindOfGame.getInstance().levelOfPlay) {
			case KindOfGame.EASY:
				kindOfLevel="EASY STOMPED";
				break;
			case KindOfGame.NORMAL:
				kindOfLevel="NORMAL STOMPED";
				break;
			case KindOfGame.HARD:
				kindOfLevel="HARD STOMPED";
				break;
			default:
				break;
			}
		}else{
			switch (KindOfGame.getInstance().levelOfPlay) {
			case KindOfGame.EASY:
				kindOfLevel="EASY ENDLESS";
				break;
			case KindOfGame.NORMAL:
				kindOfLevel="NORMAL ENDLESS";
				break;
			case KindOfGame.HARD:
				kindOfLevel="HARD ENDLESS";
				break;
			default:
				break;
			}
		}
		// Texts are children of the table, so positions are relative to it and they slide with it.
		textLevel = new Text(ResourceManager.getInstance().tableScoreTRegion.getWidth() / 2f, 14,ResourceManager.getInstance().fontDefault, kindOfLevel,ResourceManager.getInstance().mVBOM);
		textLevel.setScale(0.23f);
		textLevel.setCullingEnabled(true);
		tableScore.attachChild(textLevel);

		textScore = new Text(ResourceManager.getInstance().tableScoreTRegion.getWidth() / 2f, 31,ResourceManager.getInstance().fontDefault, "   0    ",ResourceManager.getInstance().mVBOM);
		textScore.setScale(0.6f);
		textScore.setColor(1f, 1f, 0);
		textScore.setCullingEnabled(true);
		tableScore.attachChild(textScore);

		effectPassLevel = new EffectPassLevel();
		this.attachChild(effectPassLevel);
		effectPassLevel.setCullingEnabled(true);

	}

	/**
	 * Creates the three popups off screen and hidden; updateDrawingScore moves and shows them.
	 */
	public void initDrawScore(){
		for(int i=0;i<NUMBER_DRAW_SCORE;i++){
			drawScore[i] = new DrawingScore(-200, -200, ResourceManager.getInstance().numberTRegion, mEngine.getVertexBufferObjectManager());
			this.attachChild(drawScore[i]);
			drawScore[i].setTimeScoreInvisible();
		}
	}

	/**
	 * Stage starting levels are 1, 10 and 19 by difficulty, so each difficulty plays its own block
	 * of templates; loadMatrixEggLevel subtracts 9 or 18 so the displayed round starts at 1. An
	 * unknown difficulty keeps the field's start value 1.
	 */
	public void initGameLevel(){
		if(KindOfGame.getInstance().kindOfGame==KindOfGame.KIND_OF_ENDLESS){//arcade
			level =0;
		}else{//Stomped
			switch (KindOfGame.getInstance().levelOfPlay) {
			case KindOfGame.EASY:
				level =1;
				break;
			case KindOfGame.NORMAL:
				level =10;
				break;
			case KindOfGame.HARD:
				level =19;
				break;
			default:
				break;
			}
		}
	}

	public void initTextLevel(){
		// Room for a two-digit round: easy plays on from ROUND 9 to ROUND 10 on this text.
		initTextLevel = new Text(0, 0,ResourceManager.getInstance().fontDefault, "ROUND " +level, 8,ResourceManager.getInstance().mVBOM);
		initTextLevel.setScale(0.8f);
		// Left-anchored at x 80 so the text grows to the right as the round number gains a digit.
		initTextLevel.setPosition(CENTER_WIDTH - 80, CENTER_HEIGHT + 50);
		initTextLevel.setAnchorCenterX(0);

		initTextLevel.setColor(1f, 1f, 0);
		if(level!=0){
			this.attachChild(initTextLevel);
		}
	}

	/**
	 * Positions are in metres: the nest at (2.25, 1.5) is (72, 48) px and the bow centre at (6.25,
	 * 1.4) is (200, 44.8) px.
	 */
	public void initValue()
	{
		random = new Random();
		positionLeftEgg = new Vector2(2.25f, 1.5f);
		positionCenterEgg = new Vector2(6.25f, 1.4f);
	}

	/**
	 * The three egg mother sprites are attached only in endless mode; in stage mode the object
	 * exists but nothing of it is drawn.
	 */
	public void initEggMother(){
		eggMother = new EggMother(-200, -200,ResourceManager.getInstance().eggMotherTRegion,ResourceManager.getInstance().eggsTRegion, mVBOM);
		
		if(level==0){
			this.attachChild(eggMother.smallEgg);
			this.attachChild(eggMother.bigEgg);
			this.attachChild(eggMother.bigEggHadDie);
		}
	}

	/**
	 * Builds the grid of egg bodies and sprites; setTransform parks each body at (-10, -10) metres
	 * until loadLevel and the layout methods place it.
	 */
	public void initMatrixEgg(){

		matEgg = new MatrixEgg(-200, -200, ResourceManager.getInstance().eggsTRegion,ResourceManager.getInstance().itemMultiTRegion,ResourceManager.getInstance().fireworkTRegion, mEngine.getVertexBufferObjectManager(),physicsWorld);
		processMatrixEgg = new ProcessMatrixEgg();
        matrixLevel = new MatrixLevel();
		// Loops over lengthColMax so that every slot is attached once, whatever width the current
		// level uses.
		for(int i=0;i< matEgg.lengthRow;i++){
			for(int j=0;j<matEgg.lengthColMax;j++){
				matEgg.matrixEgg[i][j].bodyEgg.setTransform(-10, -10, 0);
				this.attachChild(matEgg.matrixEgg[i][j].firework);
				this.attachChild(matEgg.matrixEgg[i][j].egg);
			}
		}
		// Badge drawn over the grid egg that carries a multiplier item, moved every frame by
		// updateEggMulti.
		itemMutilSprite  =new AnimatedSprite(-200, -200, ResourceManager.getInstance().itemMultiTRegion, mEngine.getVertexBufferObjectManager());
		this.attachChild(itemMutilSprite);
	}

	/**
	 * Attaches both burst pools and the falling-egg copies; loadLevel is called last because it
	 * needs matEgg and the wall sprites from earlier steps.
	 */
	public void initEffBrokenEggFall(){
		effectBrokenFall = new EffectBrokenFall(mVBOM);
		int i=0;
		for( i =0;i<EffectBrokenFall.NUMBER_BROKEN_FALL;i++){
			this.attachChild(effectBrokenFall.effect1[i]);
			this.attachChild(effectBrokenFall.effect2[i]);
		}

        // One SpriteGroup batches the falling copies of all grid cells; its capacity of 162
        // matches the size of positionVisible.
        groupEggFall = new SpriteGroup(0, 0,ResourceManager.getInstance().eggsTAtlas, 162, mVBOM);
		this.attachChild(groupEggFall);
		for(i=0;i< matEgg.lengthRow;i++){
			for(int j=0;j<matEgg.lengthColMax;j++){
				this.groupEggFall.attachChild(matEgg.matrixEggFall[i][j]);
			}
		}
		multiSprite  =new AnimatedSprite(290, -100, ResourceManager.getInstance().multiTRegion, mEngine.getVertexBufferObjectManager());
		this.attachChild(multiSprite);
		loadLevel();
	}

	/**
	 * Builds the shot meter; it is created in every mode so resetLevel and updateColumnLevel can
	 * reference it, but attached only in stage mode.
	 */
	public void drawColumnLevel(){
		columnSprite =new Sprite(25, 250, ResourceManager.getInstance().columnTRegion, mEngine.getVertexBufferObjectManager());
		for(int i=0 ;i<NUMBER_STEP_COLOR; i++){
			// Segment i sits 2 px above segment i - 1, from y 207.5 to 295.5.
			colorSprite[i] = new Sprite(25.4f, 207.5f+i*2,ResourceManager.getInstance().colorTRegion, mEngine.getVertexBufferObjectManager());
			colorSprite[i].setVisible(false);
		}
		flashSprite = new Sprite(25.5f, 190,ResourceManager.getInstance().flashTRegion, mEngine.getVertexBufferObjectManager());
		flashSprite.setVisible(false);

		if(level!=0){
		this.attachChild(columnSprite);
		for(int i=0 ;i<NUMBER_STEP_COLOR; i++){
			this.attachChild(colorSprite[i]);
		}
		this.attachChild(flashSprite);
		}
	}

	/**
	 * White full-screen rectangle that setEffectBackground blinks while a bomb is armed.
	 */
	public void createBackgroundBom(){
		//add a rectangle 
		backgroundBom = new Rectangle(WIDTH / 2f, HEIGHT / 2f, WIDTH, HEIGHT, mEngine.getVertexBufferObjectManager());
		this.attachChild(backgroundBom);
		backgroundBom.setColor(1, 1, 1);
		backgroundBom.setVisible(false);
	}
	
	public void createBackground(){
		background = new Sprite(WIDTH / 2f, HEIGHT / 2f, ResourceManager.getInstance().backgroundGameTRegion, mVBOM);
		this.attachChild(background);
		
	}

	/**
	 * Per-frame game step, split by isEndgame into normal play and the game-over sequence.
	 */
	public void update(float pSecondsElapsed) {

		if (!isEndgame) {
			// Runs before the grid layout so that a contact from the last physics step is placed
			// into the grid before positions are recomputed.
			processCollideEgg();
			if(level!=0)
			{
			updateLevel(pSecondsElapsed);
			}else{
				// Endless mode first plays its 3-second intro slide, then runs the scroll, clock,
				// bomb flash and egg mother.
				if(isLoadMatrixEggEndless){
					loadMatrixEggEndless(pSecondsElapsed);
				}
				else{
					
					//updateArcade
					updateClock();
					
					setEffectBackground(pSecondsElapsed);
					
					 checkFireBom();
					
					updateEndless(pSecondsElapsed);

					// The egg mother only appears while fewer than seven colours are in play; each
					// run that escapes raises initNumEggEndless by one.
					if(KindOfGame.getInstance().initNumEggEndless < 7){
						updateEggMother(pSecondsElapsed);
						checkCollistWithEggMother();
					}

				}
			}
			
			// These run in both modes every frame of normal play, after the mode-specific layout.
			generateVibrateEgg(pSecondsElapsed);
			updateEggMulti();
			updateArrow();
			updateCenterEggDynamic();
			updateHavingMulti(pSecondsElapsed);
			updateBrokenEggFall(pSecondsElapsed);
			updateDrawingScore(pSecondsElapsed);   
			updateFirework();

			// Checked after all updates so the test uses this frame's egg positions.
			checkEndGame();
			
				if(level!=0)
				{
				if(!isNext)
				{
					// checkPassLevel looks only at the colour grid, so a stage counts as cleared
					// on the frame the last egg is removed.
					isPassLevel = checkPassLevel(); 
					if(isPassLevel==true){
						SFXManager.playWin();
						CurrentLevel.getInstance().level=level;
		    			CurrentLevel.getInstance().score=totalScore;
		    			setHighScore();
						isNext=true;
						// The pass effect plays for 6 seconds; the timer then opens the pass layer
						// without closing the game, removes the effect and asks the activity for
						// an interstitial.
						effectPassLevel.attachPassLevel();
						moveLeftTableScore.reset();
						tableScore.registerEntityModifier(moveLeftTableScore);
						
						//show Interstitial Ads
						registerUpdateHandler(new TimerHandler(6f, new ITimerCallback() {
			                  public void onTimePassed(final TimerHandler pTimerHandler) 
			                  {
			                	  unregisterUpdateHandler(pTimerHandler);
			                	  
			  					SceneManager.getInstance().showPassLevelLayer(false);
			  					effectPassLevel.detachPassLevel();
			  					mActivity.showInterstitial();
			                  }
			            }));
					}
				}
				
					// PassLevelLayer raises mIsGoingToNextLevel when the player continues; the
					// flag is consumed here, the level number advances and resetLevel reloads the
					// grid for it.
					if(isNext&&PassLevelLayer.getInstance().mIsGoingToNextLevel){
						PassLevelLayer.getInstance().mIsGoingToNextLevel=false;
						isNext=false;
						level++;
						isLoadMatrixEggLevel = true;
						moveRightTableScore.reset();
						tableScore.registerEntityModifier(moveRightTableScore);
						resetLevel();
						
						if(isEndgame==true)setLevel();
					}

				}
			
		}else{
			// Burst effects and popups keep animating through the game-over sequence.
			updateBrokenEggFall(pSecondsElapsed);
			updateDrawingScore(pSecondsElapsed);
			// timeDied counts down from TIME_DIED (5). While it is at least 2, the wood shakes and
			// the egg that touched the line blinks; below 2, the grid is turned into falling eggs
			// once and then kept hidden.
			if(timeDied > pSecondsElapsed)
			{	
				timeDied -= pSecondsElapsed;
				// shake the wood and blink the losing egg during the first seconds
				if(timeDied>=TIME_DIED-3)
				{
					// posXWood and posYWood were captured by checkEndGame, so the shake centres on
					// where the rope stood at game over.
					setVibrateWood(posXWood, posYWood);
					// Fractional part of the remaining time: the egg hides when it is in [0, 0.3]
					// or (0.5, 0.8], giving two blinks per second; at timeDied 4.25 it is hidden,
					// at 4.4 shown, at 4.6 hidden.
					final float epsilon = timeDied - (int) timeDied;
					if (epsilon <= 0.3f || (epsilon > 0.5f && epsilon <= 0.8f)) {
						matEgg.matrixEgg[indexXEggDie][indexYEggDie].setVisible(false);
						matEgg.matrixEgg[indexXEggDie][indexYEggDie].firework.setVisible(false);
					} else {
						matEgg.matrixEgg[indexXEggDie][indexYEggDie].setVisible(true);
					}

					isMoveEggDied=true;
				}
				else
				{
				if(isMoveEggDied==true)
				{
				// Runs once on the first frame after the shake, turning every visible egg into a
				// falling copy or a burst.
				setMoveEggDiedLevel();
				updateBrokenEggFall(pSecondsElapsed);
				isMoveEggDied=false;
				}
				for(int i=0;i<matEgg.lengthRow;i++)
				{
					for(int j=0;j<matEgg.lengthCol[level];j++)
					{
						matEgg.matrixEgg[i][j].setVisible(false);
						matEgg.matrixEgg[i][j].firework.setVisible(false);
					}
				}
				}
			}

			// First game-over frame: slide the score table out and after 5 seconds show the
			// game-over layer (stage mode goes through _showDialogContinue).
			if(isEnding==false)
			{
				isEnding = true;
				moveLeftTableScore.reset();
				tableScore.registerEntityModifier(moveLeftTableScore);
				registerUpdateHandler(new TimerHandler(5, new ITimerCallback() {

					public void onTimePassed(final TimerHandler pTimerHandler) 
					{
						unregisterUpdateHandler(pTimerHandler);
						if(level!=0){
							_showDialogContinue();	
						}else _notContinue();
					}
				}));
			}else{
				// GameoverLayer clears its isEndgame when the player restarts; the scene then
				// returns to the difficulty's starting level via setLevel and reloads with
				// resetLevel.
				if(!GameoverLayer.getInstance().isEndgame)
				{
					isEnding = false;
					moveRightTableScore.reset();
					tableScore.registerEntityModifier(moveRightTableScore);
					isLoadMatrixEggLevel = true;
					setLevel();
					resetLevel();
					isEndgame=false;
				}
			}
		}
	}

	/**
	 * Starts at row 1 because row 0 stays hidden; fireworks are updated only within the current
	 * level's width.
	 */
	public void updateFirework(){
		for(int i=1; i< matEgg.lengthRow;i++){
			for(int j=0;j<matEgg.lengthCol[level];j++){
				matEgg.matrixEgg[i][j].updateFirework();
			}
		}
	}
	
	/**
	 * Stage-mode frame: the meter runs until the stage is passed, then the intro slide or the
	 * regular grid and wood layout.
	 */
	public void updateLevel(float pSecondsElapsed){
		if(!isNext){
		
			updateColumnLevel();
		}
		else{
			if(flashSprite.isVisible()) flashSprite.setVisible(false);
		}
		// After resetLevel the intro slide plays first; it clears isLoadMatrixEggLevel when done,
		// and the regular layout takes over.
		if(isLoadMatrixEggLevel == true){
			loadMatrixEggLevel(pSecondsElapsed);
		}
		else{
			updateMatrixEggLevel();
			updateWoodLevel();
		}
	}

	/**
	 * Drives the drop cycle, background shake, warning flash and meter fill from countEgg.
	 */
	public void updateColumnLevel() {
		// Ten landed shots trigger a drop on every level but 27, which drops after four;
		// numberStepColor = 45 then hides the meter from the top one segment per frame.
		if (level != 27) {
			if (countEgg == 10) {
				countEgg = 0;
				isMoveDown = true;
				setIgnoreUpdateWood(false);
				numberStepColor = NUMBER_STEP_COLOR;
			}
		} else {
			if (level == 27 && countEgg == 4) {
				countEgg = 0;
				isMoveDown = true;
				setIgnoreUpdateWood(false);
				numberStepColor = NUMBER_STEP_COLOR;
			}
		}

		// Levels 25 and 15 use narrower walls (see updateWall), so the grid shifts left by 2 or 1
		// metres to stay inside them.
		if (level == 25 || level == 15) {
			if (level == 25) {
				offsetLeftWall = 2;
			} else {
				offsetLeftWall = 1;
			}
		} else {
			offsetLeftWall = 0;
		}

		if (numberStepColor > 0) {
			numberStepColor--;
			colorSprite[numberStepColor].setVisible(false);
		}

		// A drop animates over ten frames; then stepMoveDown resets, wood updates are frozen again
		// and currentOffset grows by one, moving grid and wood one step down for good.
		if (isMoveDown) {
			stepMoveDown++;
		}

		if (stepMoveDown == 10) {
			stepMoveDown = 0;
			isMoveDown = false;
			setIgnoreUpdateWood(true);
			currentOffset++;
		}
		
		
		// shake the background
		if (level != 27) {
			// One shot before a drop, or while a bomb push is animating, the background jitters by
			// up to ±1.5 px each frame; randomx and randomy also shift the grid in
			// updateMatrixEggLevel.
			if (countEgg == 9 || stepMoveUp > 0) {
				randomx = 3f * random.nextFloat() - 1.5f;
				randomy = 3f * random.nextFloat() - 1.5f;
				background.setIgnoreUpdate(false);
			} else {
				randomx = 0;
				randomy = 0;
				background.setIgnoreUpdate(true);
			}
		} else {
			if (level == 27) {
				if (countEgg == 3 || stepMoveUp > 0) {
					background.setIgnoreUpdate(false);
					randomx = 3f * random.nextFloat() - 1.5f;
					randomy = 3f * random.nextFloat() - 1.5f;
				} else {
					randomx = 0;
					randomy = 0;
					background.setIgnoreUpdate(true);
				}
			}
		}
		
		// Background, column, segments and flash all take the same offset so the meter shakes with
		// the background.
		background.setPosition(CENTER_WIDTH + randomx, CENTER_HEIGHT + randomy);
		columnSprite.setPosition(25 + randomx, 250 + randomy);
		for (int i = 0; i < NUMBER_STEP_COLOR; i++) {
			colorSprite[i].setPosition(25.4f + randomx, 207.5f + i * 2 + randomy);
		}
		flashSprite.setPosition(25.5f + randomx, 190 + randomy);
		
		
		// Warning flash at two shots before a drop (counts 8 and 9, or 2 and 3 on level 27): alpha
		// loops between 1 and 0 every 0.3 s.
		if (level != 27) {
			if (countEgg >= 8 && countEgg <= 9) {
				flashSprite.setIgnoreUpdate(false);
				flashSprite.setVisible(true);
				flashSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.3f, 1f, 0f), new AlphaModifier(0.3f, 0f, 1f))));
			} else {
				flashSprite.setIgnoreUpdate(true);
				flashSprite.clearEntityModifiers();
				flashSprite.setVisible(false);
			}
		} else {
			if (level == 27) {
				if (countEgg >= 2 && countEgg <= 3) {
					flashSprite.setIgnoreUpdate(false);
					flashSprite.setVisible(true);
					flashSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.3f, 1f, 0f),new AlphaModifier(0.3f, 0f, 1f))));
				} else {
					flashSprite.setVisible(false);
					flashSprite.clearEntityModifiers();
					flashSprite.setIgnoreUpdate(true);
				}
			}
		}
		// Segments for earlier shots are shown at once; the current shot's five reveal one per
		// frame. With countEgg 3 and numberEachStepColor 5, this frame shows index 15 - 5 = 10,
		// the next frames 11 to 14, and the loop keeps 0 to 9 visible.
		if (level != 27) {
			if (countEgg >= 1 && countEgg <= 9) {
				if (numberEachStepColor > 0) {
					colorSprite[5 * countEgg - numberEachStepColor]
							.setVisible(true);
					numberEachStepColor--;
				}
				for (int i = 0; i < (countEgg - 1) * 5; i++) {
					colorSprite[i].setVisible(true);
				}
			}
		} else {
			if (level == 27) {
				if (countEgg >= 1 && countEgg <= 3) {
					if (numberEachStepColor > 0) {
						colorSprite[15 * countEgg - numberEachStepColor]
								.setVisible(true);
						numberEachStepColor--;
					}
					for (int i = 0; i < (countEgg - 1) * 15; i++) {
						colorSprite[i].setVisible(true);
					}
				}
			}
		}

	}

	/**
	 * Places rope and planks from the stage drop state: 32 px per finished drop, 2.748 px per drop
	 * frame and 0.16 px per remaining bomb-push frame.
	 */
	public void updateWoodLevel() {

		ropeFirst.setPosition(160, 475 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);

		rope[0].setPosition(110, 576 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		rope[1].setPosition(240, 576 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);

		wood[0].setPosition(170, 460 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[1].setPosition(100, 500 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[2].setPosition(220, 500 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[3].setPosition(150, 550 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[4].setPosition(190, 600 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[5].setPosition(150, 650 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[6].setPosition(170, 700 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
	}

	/**
	 * Endless-mode scroll: moves the grid down at a speed set by how high its lowest egg sits, and
	 * rolls two new rows in at the top when the scroll reaches two row heights.
	 */
	public void updateEndless(float pSecondsElapsed){
		// Counts down the ten frames of the bomb push started in processCollideEgg.
		if(stepMoveUp>0) stepMoveUp--;
		// Speed in metres per second by lowest-egg height: 0.4 above 11.5 m; 0.9 between 6.5 and
		// 11.5 m while isFast holds, else 0.4; 0.2 between 4.5 and 6.5 m; 0.12 below. At 0.4 m/s,
		// 2 seconds add 0.8 m.
		if(distanceUpdateEL<1.74f){
			lastBird = findLastBird();

			float py=matEgg.matrixEgg[(int)lastBird.x][(int)lastBird.y].getPosition().y;
			
			// eggs move faster while the lowest egg is still high
			if(py>=11.5f){
				isFast=true;
			}
			else if(py<6.5f)
			{
				isFast=false;
			}
			
			if(py>=11.5f) distanceUpdateEL+=0.4f * pSecondsElapsed;
			else if(py>=6.5f){
				if(isFast) distanceUpdateEL+=0.9f * pSecondsElapsed;
				else distanceUpdateEL+=0.4f * pSecondsElapsed;
			}
			else if(py>=4.5f) distanceUpdateEL+=0.2f * pSecondsElapsed;
			else distanceUpdateEL+=0.12f * pSecondsElapsed;
		}
		else{
			// Resetting the scroll and shifting colours by two rows in the same frame keeps the
			// picture still: row i at scroll 1.74 has y 13.796 - 0.87·i - 1.74, the same as row i
			// + 2 at scroll 0.
			distanceUpdateEL = 0;
			swapPositionEggs();
		}

		for(int i=0; i< matEgg.lengthRow;i++){
			for(int j=0;j<matEgg.lengthCol[level];j++){
				if(i%2==1){
					// Odd rows sit half a metre left of even rows to form the hex packing. The
					// term (10 - stepMoveUp)·0.174 is 1.74 normally, drops to 0 when a bomb sets
					// stepMoveUp to 10, then climbs back 0.174 per frame.
					matEgg.matrixEgg[i][j].setPosition(j+1.5f+matEgg.matrixEgg[i][j].randomXVibrate/32f, 13.796f-0.87f*i-distanceUpdateEL+matEgg.matrixEgg[i][j].randomYVibrate/32f + (10-stepMoveUp)*0.174f);
				}
				else{
					matEgg.matrixEgg[i][j].setPosition(j+2+matEgg.matrixEgg[i][j].randomXVibrate/32f, 13.796f-0.87f*i-distanceUpdateEL + matEgg.matrixEgg[i][j].randomYVibrate/32f+ (10-stepMoveUp)*0.174f);
				}

				// Empty cells (-1) are frozen, inactive and hidden; row 0 stays active but hidden
				// and serves as the anchor that updateMatrix propagates connection from.
				if(matEgg.matrixColor[i][j]==-1){
					matEgg.matrixEgg[i][j].setIgnoreUpdate(true);
					matEgg.matrixEgg[i][j].setActive(false);
					matEgg.matrixEgg[i][j].setVisible(false);
				}
				else{

					matEgg.matrixEgg[i][j].setIgnoreUpdate(false);
					if(i%2==1){
						matEgg.matrixEgg[i][j].setActive(true);
						matEgg.matrixEgg[i][j].setVisible(true);
						matEgg.matrixEgg[i][j].setCurrentTielIndex(matEgg.matrixColor[i][j]);
					}
					else if(i==0){
						matEgg.matrixEgg[i][j].setActive(true);
						matEgg.matrixEgg[i][j].setVisible(false);
					}
					else if(i>0 && j==matEgg.lengthCol[level]){
						matEgg.matrixEgg[i][j].setActive(false);
						matEgg.matrixEgg[i][j].setVisible(false);
					}
					else{
						matEgg.matrixEgg[i][j].setActive(true);
						matEgg.matrixEgg[i][j].setVisible(true);
						matEgg.matrixEgg[i][j].setCurrentTielIndex(matEgg.matrixColor[i][j]);
					}
				}
			}
		}
	}

	
	/**
	 * Scans from the highest row index, which is lowest on screen, and returns the first visible
	 * egg; with no visible egg it returns (0, 0).
	 */
	public Vector2 findLastBird(){
		Vector2 result = new Vector2();
		for(int i=matEgg.lengthRow-1;i>=0;i--){
			for(int j=0;j<matEgg.lengthCol[level];j++){
				if(matEgg.matrixEgg[i][j].isVisible()==true){
					result.x=i;
					result.y=j;
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * Moves the endless grid contents two rows down and refills rows 1 and 2 with new random
	 * colours.
	 */
	public void swapPositionEggs(){


		// The multiplier badge moves with its egg, and the vibrate marker is handed from the old
		// cell to the same column two rows down.
		indexXMulti+=2;
		matEgg.matrixEgg[ positionVibrate[0] + 2][positionVibrate[1]].isVibrate = true;
		if(positionVibrate[1]>=0 && positionVibrate[0]>=0) matEgg.matrixEgg[positionVibrate[0]][positionVibrate[1]].isVibrate = false;
		// Walks rows from lengthRow - 3 down to 1, so each row is copied to i + 2 before that
		// source row is itself overwritten; rows lengthRow - 2 and lengthRow - 1 are dropped and
		// row 0 is untouched.
		for(int i= matEgg.lengthRow - 3; i>0; i--){
			for(int j=0;j<matEgg.lengthCol[level]; j++){
				// Fireworks move with their egg: position and rotation are copied to the cell two
				// rows down and the source cell is marked for repositioning.
				matEgg.matrixColor[i+2][j] = matEgg.matrixColor[i][j];
				//clone fire work	
				if(matEgg.matrixEgg[i][j].isFirework){

					matEgg.matrixEgg[i+2][j].isAnimation = false;

					matEgg.matrixEgg[i+2][j].pxTo =  matEgg.matrixEgg[i][j].pxTo;
					matEgg.matrixEgg[i+2][j].pyTo =  matEgg.matrixEgg[i][j].pyTo;
					matEgg.matrixEgg[i+2][j].firework.setRotation( matEgg.matrixEgg[i][j].firework.getRotation());
					matEgg.matrixEgg[i+2][j].firework.setPosition(matEgg.matrixEgg[i+2][j].pxTo + matEgg.matrixEgg[i+2][j].bodyEgg.getPosition().x * 32, matEgg.matrixEgg[i+2][j].pyTo+ matEgg.matrixEgg[i+2][j].bodyEgg.getPosition().y *32);

					matEgg.matrixEgg[i+2][j].isFirework = true;
					matEgg.matrixEgg[i][j].isFirework = false;
					matEgg.matrixEgg[i][j].isReposition = true;
				}

				if(matEgg.matrixEgg[i][j].isActive() ==true){
					matEgg.matrixEgg[i+2][j].setActive(true);
				}
				else{
					matEgg.matrixEgg[i+2][j].setActive(false);
				}
			}
		}

		// New rows draw colours from 0 to initNumEggEndless - 1; about one cell in four, except
		// the last column, gets a firework.
		for(int i=1; i <3; i++){
			for(int j=0; j<matEgg.lengthCol[level];j++){
				matEgg.matrixColor[i][j]= random.nextInt(KindOfGame.getInstance().initNumEggEndless);

				matEgg.matrixEggFall[i][j].isPropagable = false;
				matEgg.matrixEgg[i][j].setType(BodyDef.BodyType.StaticBody);
				if(j != matEgg.lengthCol[level]-1 ){
					if(random.nextFloat()  <= 0.25f ){
						matEgg.matrixEgg[i][j].isFirework = true;
						matEgg.matrixEgg[i][j].firework.setPosition(-200, -200);								
					}
				}
			}
		}

		// Row 2's last cell is left empty, with its falling copy cleared and shown.
		matEgg.matrixColor[2][matEgg.lengthCol[level]-1] = -1;

		matEgg.matrixEggFall[2][matEgg.lengthCol[level]-1].isPropagable = false;
		matEgg.matrixEggFall[2][matEgg.lengthCol[level]-1].setVisible(true);
	
	}
	/**
	 * Picks a random visible egg for the vibrate effect, skipping colour 7; stage mode searches
	 * from row 1 and endless mode from row 4.
	 */
	public int [] chooseRandomEgg(){

		int [] position=new int [2];
		// Clears the scratch list so entries from an earlier call cannot be picked.
		for(int i=0;i<162;i++)
		{
			for(int j=0;j<2;j++)
			{
				positionVisible[i][j]=0;
					
			}
		}
		lastVisible = 0;
		if(KindOfGame.getInstance().kindOfGame==KindOfGame.KIND_OF_LEVEL){
			for(int i=1;i <  matEgg.lengthRow;i++){
				for(int j=0;j< matEgg.lengthCol[level];j++){
					if(matEgg.matrixEgg[i][j].isVisible() && matEgg.matrixColor[i][j] !=7){
						positionVisible[lastVisible][0]=i;
						positionVisible[lastVisible][1]=j;
						lastVisible++;
					}
				}
			}
		}else{
			for(int i=4;i <  matEgg.lengthRow;i++){
				for(int j=0;j< matEgg.lengthCol[level];j++){
					if(matEgg.matrixEgg[i][j].isVisible() && matEgg.matrixColor[i][j] !=7){
						positionVisible[lastVisible][0]=i;
						positionVisible[lastVisible][1]=j;
						lastVisible++;
					}
				}
			}
		}

		// A pick is made only with at least six candidates, uniformly among them; otherwise row -1
		// tells generateVibrateEgg to skip.
		if ( lastVisible >= 6) {
			int rand = random.nextInt(lastVisible);
			position[0] =positionVisible[rand ][0];
			position[1] =positionVisible[rand ][1];
		} else {
			position[0] = -1;
		}
		return position;
	}

	/**
	 * Every 8 seconds, when no item or multiplier is in play, marks one egg to shake for 6
	 * seconds; clearing it in updateMatrix releases an item.
	 */
	public void generateVibrateEgg(float pSecondsElapsed){

		if(distanceVibrate>0){
			distanceVibrate-= pSecondsElapsed;

		}else{
			// No new pick while a multiplier runs or an item is still out, so only one item is in
			// play at a time.
			if(timeMulti<=0 && isMulti==false){
				distanceVibrate=8;
				positionVibrate = chooseRandomEgg();

				if(positionVibrate[0] != -1){
					matEgg.matrixEgg[ positionVibrate[0] ][positionVibrate[1]].isVibrate = true;
					timeVibrate=6;
				}
			}
		}

		// While timeVibrate lasts, each vibrating visible egg gets a fresh random offset of ±3 px
		// per frame, which the layout methods divide by 32 to get metres; other eggs get 0.
		if(timeVibrate >=0){

			timeVibrate -= pSecondsElapsed;
			for(int i=0;i<matEgg.lengthRow;i++){
				for(int j=0;j<matEgg.lengthCol[level];j++){
					if( matEgg.matrixEgg[i][j].isVibrate == true && matEgg.matrixEgg[i][j].isVisible() == true ){
						matEgg.matrixEgg[i][j].randomXVibrate = random.nextFloat() * 6 -3;
						matEgg.matrixEgg[i][j].randomYVibrate = random.nextFloat() * 6 -3;
					}
					else{
						matEgg.matrixEgg[i][j].randomXVibrate = 0;
						matEgg.matrixEgg[i][j].randomYVibrate = 0;
					}
				}
			}
		}
		else{
			// Once the time is spent, the vibrate flags of all cells are cleared.
			for(int i=0;i<matEgg.lengthRow;i++){
				for(int j=0;j<matEgg.lengthCol[level];j++){
					matEgg.matrixEgg[i][j].isVibrate = false;
				}
			}
		}
	}

	/**
	 * While a grid egg carries an item (hasMulti), draws the badge on that egg's body position
	 * converted to pixels.
	 */
	public void updateEggMulti(){
		if( hasMulti == true ){
			itemMutilSprite.setVisible(true);
			itemMutilSprite.setPosition(matEgg.matrixEgg[indexXMulti][indexYMulti].bodyEgg.getPosition().x * 32,matEgg.matrixEgg[indexXMulti][indexYMulti].bodyEgg.getPosition().y  * 32);
			// Tiles 0 to 3 show ×2 to ×5 and tiles 4 to 6 show +10 to +30; the same mapping is
			// used for multiSprite in updateMatrix.
			switch (stateMulti) {
			case MULTI_TWO:
				itemMutilSprite.setCurrentTileIndex(0);
				break;
			case MULTI_THREE:
				itemMutilSprite.setCurrentTileIndex(1);
				break;
			case MULTI_FOUR:
				itemMutilSprite.setCurrentTileIndex(2);
				break;
			case MULTI_FIVE:
				itemMutilSprite.setCurrentTileIndex(3);
				break;

			case PLUS_TEN:
				itemMutilSprite.setCurrentTileIndex(4);
				break;
			case PLUS_TWENTY:
				itemMutilSprite.setCurrentTileIndex(5);
				break;
			case PLUS_THRITY:
				itemMutilSprite.setCurrentTileIndex(6);
				break;
			default:
				break;
			}
		}
		else{
			itemMutilSprite.setVisible(false);
		}
	}

	/**
	 * While a multiplier runs, moves the indicator on a bezier loop between y 350 and y 120 near
	 * the right edge and blinks it in the last 3 seconds; when time is up it hides the indicator
	 * and ends the multiplier.
	 */
	public void updateHavingMulti(float pEslapsed){
		if(timeMulti>0){
			multiSprite.setIgnoreUpdate(false);
			timeMulti-=pEslapsed;  
			CubicBezierCurveMoveModifier cubicBezierCurveMoveModifier1 = new CubicBezierCurveMoveModifier(2, 310, 350, 250, 350,  250, 120, 310, 120, EaseLinear.getInstance());
			CubicBezierCurveMoveModifier cubicBezierCurveMoveModifier2 = new CubicBezierCurveMoveModifier(2, 310, 120, 250, 120, 250, 350, 310, 350, EaseLinear.getInstance());
			LoopEntityModifier moveMultiModifier = new LoopEntityModifier(new SequenceEntityModifier(cubicBezierCurveMoveModifier1, cubicBezierCurveMoveModifier2));
			moveMultiModifier.setAutoUnregisterWhenFinished(true);
			multiSprite.registerEntityModifier(moveMultiModifier);
			// Below 3 seconds the visibility flips each frame; above it the indicator stays shown.
			if(timeMulti<3) {
				if(multiSprite.isVisible()) {
					multiSprite.setVisible(false);
				}
				else {
					multiSprite.setVisible(true);
				}
			}
			else {
				multiSprite.setVisible(true);
			}
		}else{
			multiSprite.clearEntityModifiers();
			multiSprite.setIgnoreUpdate(true);
			multiSprite.setVisible(false);
			havingMulti=false;	
		}
	}

	/**
	 * Advances both halves of the burst pool each frame; effects with ignore-update set by the
	 * callers stay still.
	 */
	public void updateBrokenEggFall(float pEslapsed){
		for(int i=0;i<EffectBrokenFall.NUMBER_BROKEN_FALL;i++){
			effectBrokenFall.effect1[i].update(pEslapsed);
			effectBrokenFall.effect2[i].update(pEslapsed);
		}
	}

	/**
	 * Turns a clear flagged by updateMatrix into points and a popup, then animates all three
	 * popups.
	 */
	public void updateDrawingScore(float pEslapsed){
		if(isDrawScore==true){
			isDrawScore=false;

			// Advances the popup index before use, wrapping after NUMBER_DRAW_SCORE.
			turnDrawScore++;
			if(turnDrawScore>=NUMBER_DRAW_SCORE){
				turnDrawScore=0;
			}

			// The factor (time) is 2 to 5 while a multiplier runs and 1 otherwise; it applies to
			// every clear during the multiplier.
			if(havingMulti==true){
				switch (stateMulti) {
				case MULTI_TWO:
					drawScore[0].time=2;
					drawScore[1].time=2;
					drawScore[2].time=2;
					break;
				case MULTI_THREE:
					drawScore[0].time=3;
					drawScore[1].time=3;
					drawScore[2].time=3;
					break;
				case MULTI_FOUR:
					drawScore[0].time=4;
					drawScore[1].time=4;
					drawScore[2].time=4;
					break;
				case MULTI_FIVE:
					drawScore[0].time=5;
					drawScore[1].time=5;
					drawScore[2].time=5;
					break;
				default:
					break;
				}
			}else{
				drawScore[0].time=1;
				drawScore[1].time=1;
				drawScore[2].time=1;
			}

			// A plus bonus applies to one clear only: havingPlus is consumed and stateMulti
			// returns to NON_MULTI.
			if(havingPlus==true){
				havingPlus=false;
				switch (stateMulti) {
				case PLUS_TEN:
					drawScore[0].plus=10;
					drawScore[1].plus=10;
					drawScore[2].plus=10;
					break;
				case PLUS_TWENTY:
					drawScore[0].plus=20;
					drawScore[1].plus=20;
					drawScore[2].plus=20;
					break;
				case PLUS_THRITY:
					drawScore[0].plus=30;
					drawScore[1].plus=30;
					drawScore[2].plus=30;
					break;
				default:
					break;
				}
				stateMulti=NON_MULTI;
			}else{
				drawScore[0].plus=0;
				drawScore[1].plus=0;
				drawScore[2].plus=0;
			}

			// Score is countEating × 10, 20 or 30 by difficulty, then total += score × time +
			// plus. For example, on NORMAL, 4 eggs under ×3 add 4 × 20 × 3 = 240, and 4 eggs with
			// +20 add 80 + 20 = 100.
			if(turnDrawScore==0){
				drawScore[0].px = pxDrawScore*32;
				drawScore[0].py = pyDrawScore*32 - 16; 
				switch (KindOfGame.getInstance().levelOfPlay) {
				case KindOfGame.EASY:
					drawScore[0].score=countEating*10 ;
					break;
				case KindOfGame.NORMAL:
					drawScore[0].score=countEating*20 ;
					break;
				case KindOfGame.HARD:
					drawScore[0].score=countEating*30 ;
					break;
				default:
					break;
				}
				
				// An unknown difficulty leaves score at its previous value, which is then added
				// again.
				totalScore+=(drawScore[0].score*drawScore[0].time+drawScore[0].plus) ;
				timeDrawScore1=0;
			}
			else if(turnDrawScore==1){
				drawScore[1].px = pxDrawScore*32;
				drawScore[1].py = pyDrawScore*32 - 16; 

				switch (KindOfGame.getInstance().levelOfPlay) {
				case KindOfGame.EASY:
					drawScore[1].score=countEating*10 ;
					break;
				case KindOfGame.NORMAL:
					drawScore[1].score=countEating*20 ;
					break;
				case KindOfGame.HARD:
					drawScore[1].score=countEating*30 ;
					break;
				default:
					break;
				}
				
				totalScore+=(drawScore[1].score*drawScore[1].time+drawScore[1].plus) ;
				timeDrawScore2=0;
			}
			else if(turnDrawScore==2){
				drawScore[2].px = pxDrawScore*32;
				drawScore[2].py = pyDrawScore*32 - 16;

				switch (KindOfGame.getInstance().levelOfPlay) {
				case KindOfGame.EASY:
					drawScore[2].score=countEating*10 ;
					break;
				case KindOfGame.NORMAL:
					drawScore[2].score=countEating*20 ;
					break;
				case KindOfGame.HARD:
					drawScore[2].score=countEating*30 ;
					break;
				default:
					break;
				}
				totalScore+=(drawScore[2].score*drawScore[2].time+drawScore[2].plus) ;
				timeDrawScore3=0;
			}
		}
		
		// The score text is refreshed every frame, including the game-over sequence.
		textScore.setText(""+ totalScore);



		// Each popup lives one second, rising 1.5 px per frame; it draws as a plain score, a plus
		// score or a multiplied score by its time and plus values.
		if(timeDrawScore1<1){
			drawScore[0].setIgnoreUpdate(false);
			timeDrawScore1+=pEslapsed;
			drawScore[0].py=drawScore[0].py+1.5f;
			if(drawScore[0].time==1)
			{
				if(drawScore[0].plus==0){
					drawScore[0].drawScore();
				}
				else
				{
					drawScore[0].drawPlusScore();
				}
			}
			else{
				drawScore[0].drawTimeScore();
			}
		}
		else{
			drawScore[0].setTimeScoreInvisible();
			drawScore[0].setIgnoreUpdate(true);
		}


		if(timeDrawScore2<1){
			drawScore[1].setIgnoreUpdate(false);
			timeDrawScore2+=pEslapsed;
			drawScore[1].py=drawScore[1].py+1.5f;
			if(drawScore[1].time==1)
			{
				if(drawScore[1].plus==0){
					drawScore[1].drawScore();
				}
				else
				{
					drawScore[1].drawPlusScore();
				}
			}
			else{
				drawScore[1].drawTimeScore();
			}
		}
		else{
			drawScore[1].setTimeScoreInvisible();
			drawScore[1].setIgnoreUpdate(true);
		}

		if(timeDrawScore3<1){
			drawScore[2].setIgnoreUpdate(false);
			timeDrawScore3+=pEslapsed;
			drawScore[2].py=drawScore[2].py+1.5f;
			if(drawScore[2].time==1)
			{
				if(drawScore[2].plus==0){
					drawScore[2].drawScore();
				}
				else
				{
					drawScore[2].drawPlusScore();
				}
			}
			else{
				drawScore[2].drawTimeScore();
			}
		}
		else{
			drawScore[2].setTimeScoreInvisible();
			drawScore[2].setIgnoreUpdate(true);
		}

		
		
	}
	
	/**
	 * The hand turns from 70° to 430° in TIME_UPDATE_EGG_MOTHER seconds; between 350° and 385° the
	 * clock face blinks, shown on even whole degrees and hidden on odd ones.
	 */
	public void updateClock(){
		// blink the clock in arcade mode when the hand nears the end
		if(clockwise.getRotation()>=350 && clockwise.getRotation()<=385){
			if((int)clockwise.getRotation()%2==0){
				clock.setVisible(true);
			}
			else{
				clock.setVisible(false);
			}
		}
		else{
			clock.setVisible(true);
		}
	}
	
	/**
	 * Compares totalScore with the stored best for the current mode and stores it when higher;
	 * called before totalScore is zeroed at game over.
	 */
	public void setHighScore(){
		if(KindOfGame.getInstance().kindOfGame==KindOfGame.KIND_OF_ENDLESS){//arcade
			
			int hightScore = UserData.getInstance().getMaxHighScoreEndless();
			
			if(totalScore>hightScore){
				hightScore = totalScore;
				isHighScore=true;
				UserData.getInstance().setHighScoreEndless(hightScore);
			}
			
		}else{//Stomped
			
			int hightScore = UserData.getInstance().getMaxHighScoreLevel();
			
			if(totalScore>hightScore){
				hightScore = totalScore;
				isHighScore=true;
				UserData.getInstance().setHighScoreLevel(hightScore);
			}
			
		}
	}


	/**
	 * Shake centre captured at game over: the rope's position in stage mode, the upper wall's in
	 * endless mode.
	 */
	public float posXWood;
	public float posYWood;
	/**
	 * Background shake offset of the current frame in pixels, also applied to the stage grid.
	 */
	public float randomx; //move column
	public float randomy;
	
	/**
	 * Shakes the game-over scenery by up to ±2 px per frame: rope, planks and side ropes in stage
	 * mode, the upper wall in endless mode.
	 */
	public void setVibrateWood(float posX, float posY) {

		// Locals shadow the fields of the same name, so this shake does not change the background
		// offset.
		final float randomx = 4f * random.nextFloat() - 2;
		final float randomy = 4f * random.nextFloat() - 2;
		if (level != 0) {
			// Each wood piece moves as far as the rope does, so the pieces jitter around the spot
			// where they stood, as the rope does around posXWood and posYWood.
			final float shiftx = posXWood + randomx - ropeFirst.getX();
			final float shifty = posYWood + randomy - ropeFirst.getY();
			ropeFirst.setPosition(posXWood + randomx, posYWood + randomy);
			wood[0].setPosition(wood[0].getX() + shiftx, wood[0].getY()
					+ shifty);
			wood[1].setPosition(wood[1].getX() + shiftx, wood[1].getY()
					+ shifty);
			wood[2].setPosition(wood[2].getX() + shiftx, wood[2].getY()
					+ shifty);
			wood[3].setPosition(wood[3].getX() + shiftx, wood[3].getY()
					+ shifty);
			wood[4].setPosition(wood[4].getX() + shiftx, wood[4].getY()
					+ shifty);
			wood[5].setPosition(wood[5].getX() + shiftx, wood[5].getY()
					+ shifty);
			wood[6].setPosition(wood[6].getX() + shiftx, wood[6].getY()
					+ shifty);

			rope[0].setPosition(posXWood - 50 + randomx, posYWood
					+ 101 + randomy);
			rope[1].setPosition(posXWood + 80 + randomx, posYWood
					+ 101 + randomy);
		} else {
			// In endless mode the shake centres on the arguments, which update passes as posXWood
			// and posYWood.
			wallAbove.setPosition(posX + randomx, posY
					+ randomy);
		}

	}
	
	/**
	 * Game-over collapse of the grid: visible eggs in row 1 burst with fireworks, and visible eggs
	 * in other rows become falling copies.
	 */
	public void setMoveEggDiedLevel(){
		int index=0;
		if(turnEffectBrokenFall==true)
		{
			turnEffectBrokenFall=false;
		}
		else
		{
			turnEffectBrokenFall=true;
		}
		// Covers rows from 0 within the level width, unlike updateMatrix, which starts at row 1.
		for(int i=0;i<matEgg.lengthRow;i++)
		{
			for(int j=0;j<matEgg.lengthCol[level];j++)
			{
				if(matEgg.matrixEgg[i][j].isVisible())
				{
					if(i!=1)
					{
						matEgg.matrixEggFall[i][j].isPropagable = true;
						matEgg.matrixEggFall[i][j].posX = matEgg.matrixEgg[i][j].getPosition().x*32 - 16;
						matEgg.matrixEggFall[i][j].posY = matEgg.matrixEgg[i][j].getPosition().y*32 - 16;
						matEgg.matrixEggFall[i][j].setIgnoreUpdate(false);

						// Colour 7 cells take their falling colour from the tile they show, since
						// their matrix value is not a tile.
						if(matEgg.matrixColor[i][j] !=7 ) matEgg.matrixEggFall[i][j].color= matEgg.matrixColor[i][j];
						else{
							matEgg.matrixEggFall[i][j].color = matEgg.matrixEgg[i][j].egg.getCurrentTileIndex();
						}
					}
					else if(i==1)
					{
							// index advances once per row-1 egg, giving each burst its own effect
							// slot.
							if (turnEffectBrokenFall) {
								effectBrokenFall.effect1[index].setIgnoreUpdate(false);
								effectBrokenFall.effect1[index].isFall = true;
								effectBrokenFall.effect1[index].isFirework = true;
								effectBrokenFall.effect1[index].firecrackers.setVisible(true);
								effectBrokenFall.effect1[index].color = matEgg.matrixColor[i][j];
								effectBrokenFall.effect1[index].setPosition(matEgg.matrixEgg[i][j].getPosition().x * 32,matEgg.matrixEgg[i][j].getPosition().y * 32);
							} else {
								effectBrokenFall.effect2[index] .setIgnoreUpdate(false);
								effectBrokenFall.effect2[index].isFall = true;
								effectBrokenFall.effect2[index].isFirework = true;
								effectBrokenFall.effect2[index].firecrackers.setVisible(true);
								effectBrokenFall.effect2[index].color = matEgg.matrixColor[i][j];
								effectBrokenFall.effect2[index].setPosition(matEgg.matrixEgg[i][j].getPosition().x * 32, matEgg.matrixEgg[i][j].getPosition().y * 32);
							}
							index++;
					}
					// Cells are hidden but their colour grid entries stay; resetLevel and
					// loadLevel rebuild the grid afterwards.
					matEgg.matrixEgg[i][j].setVisible(false);
					matEgg.matrixEgg[i][j].color=-1;
					matEgg.matrixEgg[i][j].firework.setVisible(false);
				}
			}
		}
	}
	
	/**
	 * Hides the egg mother and both multiplier sprites at endless game over.
	 */
	public void setInvisibleEggMother(){
		eggMother.bigEgg.setVisible(false);
		eggMother.smallEgg.setVisible(false);
		itemMutilSprite.setVisible(false);
		multiSprite.setVisible(false);
	}
	
	public void checkFireBom(){
		if(triggerBom){
			// block firing while the background flashes
			isFireBom=false;
			triggerBom=false;
			// Flash and firing lock use the same 1.5 seconds, so firing resumes as the flash ends.
			timeBackgroundBom=1.5f;
			SFXManager.playLightning();
			 registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
                 public void onTimePassed(final TimerHandler pTimerHandler) 
                 {
                	 unregisterUpdateHandler(pTimerHandler);
                     isFireBom=true;
                 }
           }));
		}
	}
	
	/**
	 * Blinks the white rectangle while timeBackgroundBom runs down.
	 */
	public void setEffectBackground(float pEpslapse){
		if(timeBackgroundBom>0){
			timeBackgroundBom -= pEpslapse;
			// Shown when the fractional part is at least 0.2 and not in (0.6, 0.75): at 1.3 s left
			// it shows, at 1.65 and 1.1 it is hidden.
			final float epsilon = timeBackgroundBom - (int) timeBackgroundBom;
			if(!(epsilon < 0.2f) && !(epsilon > 0.6f && epsilon < 0.75f)){
				backgroundBom.setVisible(true);
			}
			else{
				backgroundBom.setVisible(false);
			}
		}
		else{
			backgroundBom.setVisible(false);
		}
	}
	
	//show GameOver Layer
	private void _showDialogContinue()
	{
		// Goes straight to the game-over layer; stage and endless modes end the same way.
		_notContinue();
	}

	private void _notContinue()
	{
		SceneManager.getInstance().showGameoverLayer(false);
	}

	/**
	 * Restarts the current stage without going back to the starting level: the table slides in,
	 * the intro replays and resetLevel reloads the same level.
	 */
	private void _continue(){
		isEnding = false;
		moveRightTableScore.reset();
		tableScore.registerEntityModifier(moveRightTableScore);
		isLoadMatrixEggLevel = true;
		resetLevel();
		isEndgame=false;
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getTypeScene() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	/**
	 * Teardown runs on the update thread so it does not overlap a frame of update; handlers and
	 * touch areas are removed before the scene detaches and disposes itself.
	 */
	@Override
	public void disposeScene() {
		mEngine.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				GameScene.this.clearChildScene();
				GameScene.this.clearEntityModifiers();
				GameScene.this.clearTouchAreas();
				GameScene.this.clearUpdateHandlers();
				GameScene.this.detachChildren();
				GameScene.this.detachSelf();
				GameScene.this.dispose();
			}
		});

	}

	/**
	 * create left egg and center egg
	 */

	public Vector2 positionLeftEgg, positionCenterEgg;


	/**
	 * Builds the nest where the next egg waits; attach order (nest back, eggs, nest front) draws
	 * the nest front over the eggs.
	 */
	public void createLeftEgg() {

		// create Nest
		mBodyNest = new Sprite(positionLeftEgg.x * 32 - 16 + ResourceManager
				.getInstance().mBodyNestTRegion.getWidth() / 2f,
				positionLeftEgg.y * 32 - ResourceManager.getInstance().mBodyNestTRegion.getHeight() / 2f, ResourceManager
				.getInstance().mBodyNestTRegion, mEngine
				.getVertexBufferObjectManager());
		this.attachChild(mBodyNest);

		// Static egg in the nest, placed in pixels: 2.25 × 32 + 32 = 104 px.
		mLeftEgg = new LeftEgg(-200, -200, ResourceManager.getInstance().eggsTRegion,ResourceManager.getInstance().itemMultiTRegion,mEngine.getVertexBufferObjectManager(), physicsWorld);
		mLeftEgg.setPosition(positionLeftEgg.x * 32 + 32, positionLeftEgg.y * 32);
		this.attachChild(mLeftEgg.egg);

		this.attachChild(mLeftEgg.itemMutil);

		mLeftEggDynamic = new LeftEggDynamic(-200, -200,ResourceManager.getInstance().eggsTRegion,ResourceManager.getInstance().itemMultiTRegion,ResourceManager.getInstance().itemBomTRegion,mEngine.getVertexBufferObjectManager(), physicsWorld);
		// The flying copy is placed in metres, 2.25 + 1 = 3.25 m, the same 104 px as the static
		// egg.
		mLeftEggDynamic.setPosition(positionLeftEgg.x + 1, positionLeftEgg.y);
		this.attachChild(mLeftEggDynamic.egg);
		this.attachChild(mLeftEggDynamic.itemMutil);

		// create front of the nest
		mNest = new Sprite(positionLeftEgg.x * 32 - 16 + ResourceManager
				.getInstance().mNestTRegion.getWidth() / 2f,
				positionLeftEgg.y * 32 - ResourceManager.getInstance().mNestTRegion.getHeight() / 2f, ResourceManager
				.getInstance().mNestTRegion, mEngine
				.getVertexBufferObjectManager());
		// Front of the nest, attached last so it covers the egg sprites.
		this.attachChild(mNest);
	}

	/**
	 * Builds the aim guide, the bow, the thirteen aim slots and the flying shot egg.
	 */
	public void createBow() {
		// create arrow
		mBodyArrow = new Sprite(positionCenterEgg.x * 32
				- ResourceManager.getInstance().mBodyArrowTRegion.getWidth()
				/ 2f + 10,
				positionCenterEgg.y
						* 32
						- ResourceManager.getInstance().mBodyArrowTRegion
								.getHeight() / 2f + 16, ResourceManager
						.getInstance().mBodyArrowTRegion, mEngine
						.getVertexBufferObjectManager());
		// Faint guide; updateArrow rotates and stretches it toward the aim point every frame.
		mBodyArrow.setAlpha(0.2f);


		mArrow = new Sprite(positionCenterEgg.x * 32
				- ResourceManager.getInstance().mArrowTRegion.getWidth() / 2f
				+ 20,
				mBodyArrow.getY()
						+ mBodyArrow.getHeight()
						/ 2f
						+ ResourceManager.getInstance().mArrowTRegion
								.getHeight() / 2f, ResourceManager
						.getInstance().mArrowTRegion, mEngine
						.getVertexBufferObjectManager());
		mArrow.setAlpha(0.3f);
		this.attachChild(mArrow);
		this.attachChild(mBodyArrow);



		// create Longbow
		mLongbow = new Sprite(200, ResourceManager.getInstance().mLongbowTRegion.getHeight() / 2f - 6,
				ResourceManager.getInstance().mLongbowTRegion, mEngine
						.getVertexBufferObjectManager());
		// Longbow and base never animate, so updates are skipped for them.
		this.attachChild(mLongbow);
		mLongbow.setIgnoreUpdate(true);
		// create 13 CenterEgg (center egg attach )
		for (int i = 0; i < NUMBER_CENTER_EGG; i++) {
			// Slot i sits (6 - i) × 3 px from the bow centre, from +18 px at slot 0 to -18 px at
			// slot 12; bomb badges are attached only in endless mode.
			mCenterEgg[i] = new CenterEgg(-200, -200, ResourceManager.getInstance().eggsTRegion,ResourceManager.getInstance().itemMultiTRegion,ResourceManager.getInstance().itemBomTRegion, mEngine.getVertexBufferObjectManager());
			mCenterEgg[i].setPosition(positionCenterEgg.x * 32 + (6 - i) * 3, positionCenterEgg.y * 32-10);
			mCenterEgg[i].itemMutil.setPosition(positionCenterEgg.x * 32 + (6 - i) * 3-16, positionCenterEgg.y * 32-16);
			mCenterEgg[i].itemBom.setPosition(positionCenterEgg.x * 32 + (6 - i) * 3-16, positionCenterEgg.y * 32-32);
			mCenterEgg[i].itemMutil.setVisible(false);
			mCenterEgg[i].itemBom.setVisible(false);
			mCenterEgg[i].setVisible(false);
			this.attachChild(mCenterEgg[i].egg);
			this.attachChild(mCenterEgg[i].itemMutil);
			if(level==0)
				this.attachChild(mCenterEgg[i].itemBom);
		}

		// Flying egg used for every shot; moveUpEgg starts it and processCollideEgg or
		// checkEndGame stops it by making it static.
		mCenterEggDynamic = new CenterEggDynamic(-200, -200,ResourceManager.getInstance().eggsTRegion, ResourceManager.getInstance().itemMultiTRegion,ResourceManager.getInstance().itemBomTRegion,mEngine.getVertexBufferObjectManager(), physicsWorld);
		mCenterEggDynamic.setPosition(positionCenterEgg);

		mCenterEggDynamic.setActive(true);
		mCenterEggDynamic.setVisible(false);
		this.attachChild(mCenterEggDynamic.egg);
		this.attachChild(mCenterEggDynamic.itemMutil);
		if(level==0)this.attachChild(mCenterEggDynamic.itemBom);
		// Bow frames are chosen by updateArrow from the aim angle.
		mBow = new AnimatedSprite(200, ResourceManager
				.getInstance().mBowTRegion.getHeight() - 12, ResourceManager
				.getInstance().mBowTRegion, mEngine
				.getVertexBufferObjectManager());
		this.attachChild(mBow);

		mDai = new Sprite(200, ResourceManager.getInstance().mBowTRegion.getHeight() + 10, ResourceManager
				.getInstance().mDaiTRegion, mEngine.getVertexBufferObjectManager());
		this.attachChild(mDai);
		mDai.setIgnoreUpdate(true);
		// Hand sprite positioned by updateArrow and animated by moveUpEgg.
		mHand = new Sprite(-200, -200,
				ResourceManager.getInstance().mHandTRegion, mEngine
						.getVertexBufferObjectManager());
		this.attachChild(mHand);

	}

	/**
	 * Rope and planks start at x 1000, off screen, until the stage intro or layout places them;
	 * they are created in every mode because other methods reference them.
	 */
	public void createWood() {
		for(int i=6;i>=0;i--){
			wood[i] = new Sprite(1000, 240, ResourceManager.getInstance().woodTRegion, mEngine.getVertexBufferObjectManager());
		}

		wood[0].setRotation(20);
		wood[0].setScale(1.5f, 1.5f);
		wood[1].setRotation(20);
		wood[2].setRotation(200);
		wood[3].setRotation(20);
		wood[3].setScale(1.25f, 2);
		wood[4].setRotation(20);
		wood[4].setScale(1.25f, 2);
		wood[5].setRotation(200);
		wood[5].setScale(1.25f, 2);
		wood[6].setRotation(20);
		wood[6].setScale(1.25f, 2);

		// Off screen until loadMatrixEggLevel slides them in.
		rope[0] = new Sprite(1000, -125, ResourceManager.getInstance().ropeTRegion, mEngine.getVertexBufferObjectManager());
		rope[1] = new Sprite(1000, -195, ResourceManager.getInstance().ropeTRegion, mEngine.getVertexBufferObjectManager());
		ropeFirst = new Sprite(1000, -55,ResourceManager.getInstance().ropeFirstTRegion, mEngine.getVertexBufferObjectManager());


		// Only stage mode shows the wood; endless mode uses the upper wall instead.
		if(level!=0)
		{
			for(int i=6;i>=0;i--){
				this.attachChild(wood[i]);
			}
			this.attachChild(ropeFirst);
			for (int i = 0; i < 2; i++) {
				this.attachChild(rope[i]);
			}
		}
		for(int i=0;i<7 ;i++){
			wood[i].setCullingEnabled(true);
		}


	}

	/**
	 * Right and left wall sprites; updateWall moves them to fit the current level's width.
	 */
	public void createWallSprite() {
		this.rightWall = new Sprite(300 + ResourceManager.getInstance().rightWallTRegion.getWidth() / 2f, 240, 
				ResourceManager.getInstance().rightWallTRegion, mEngine.getVertexBufferObjectManager());
		this.attachChild(rightWall);
		
		this.leftWall = new Sprite(-110 + ResourceManager.getInstance().leftWallTRegion.getWidth() / 2f, 240, 
				ResourceManager.getInstance().leftWallTRegion, mEngine.getVertexBufferObjectManager());
		this.attachChild(leftWall);
	}
	
	/**
	 * Endless-mode clock at (25, 140) whose hand marks the time to the next egg mother run.
	 */
	public void createClock(){
		clock = new Sprite(25, 140,ResourceManager.getInstance().clockTRegion, mEngine.getVertexBufferObjectManager());
		clockwise = new Sprite(10, clock.getHeight()/2f + ResourceManager.getInstance().clockwiseTRegion.getHeight()/2f -4,ResourceManager.getInstance().clockwiseTRegion, mEngine.getVertexBufferObjectManager());
		
		if(level==0){//arcade
			// Rotation centre near the hand's base so it swings around the dial centre.
			clockwise.setRotationCenter(0.9f, 0.1f);
			clockwise.setRotation(70);
			this.attachChild(clock);
			clock.attachChild(clockwise);
		// Loops 70° to 430° (one full turn) every TIME_UPDATE_EGG_MOTHER seconds; resetLevel
		// re-registers the same modifier.
		clockwise.registerEntityModifier(new LoopEntityModifier(new RotationModifier(TIME_UPDATE_EGG_MOTHER,70,420+10)));
		}
	}
	/**
	 * Upper wall sprite whose centre sits at y 540 - height/2, attached only in endless mode;
	 * resetLevel restores this spot and checkEndGame shakes around it.
	 */
	public void createWallAbove(){
		wallAbove = new Sprite(160, 540-ResourceManager.getInstance().wallAboveTRegion.getHeight()/2f, 
				ResourceManager.getInstance().wallAboveTRegion, mEngine.getVertexBufferObjectManager());
		
		if(level==0){//arcade
		this.attachChild(wallAbove);
		}
	}

	/**
	 * player control physics
	 */

	public PhysicsWorld physicsWorld;
	/**
	 * Static wall bodies that bounce the shot; updateWall moves them per level.
	 */
	public Body bodyLeftWall, bodyRightWall;

	/**
	 * Collision filter bits: Box2D lets two fixtures collide only if each one's category is in the
	 * other's mask.
	 */
	public static final short CATEGORYBIT_WALL = 1;
	public static final short CATEGORYBIT_EGG = 2;
	public static final short CATEGORYBIT_EGGFALL = 4;
	public static final short CATEGORYBIT_LEFTEGGDYNAMIC = 8;
	// a fixture of a category only collides with fixtures in its mask
	public static final short MASKBITS_WALL = CATEGORYBIT_WALL | CATEGORYBIT_EGG; 
	public static final short MASKBITS_EGG = CATEGORYBIT_WALL |CATEGORYBIT_EGG;
	/**
	 * Falling eggs and the flying left egg each match only their own category, so they pass
	 * through walls and grid eggs.
	 */
	public static final short MASKBITS_EGGFALL = CATEGORYBIT_EGGFALL;
	public static final short MASKBITS_LEFTEGGDYNAMIC = CATEGORYBIT_LEFTEGGDYNAMIC;

	/**
	 * Keep the wall rectangles in step with their bodies after updateWall moves the bodies.
	 */
	public PhysicsConnector physicsConnectorLeftWall,
			physicsConnectorRightWall;

	private void createPhysics() {
		// Fixed 60 steps per second with gravity -9.80665 m/s² along y, which points down because
		// y grows upward; sleeping is off.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -9.80665f),false);
		physicsWorld.setContactListener(contactListener());

		// The world steps as an update handler of this scene, registered before the frame handler
		// in createScene.
		registerUpdateHandler(physicsWorld);
	}

	/**
	 * Thin 2-pixel rectangles at x 21 and 321, 480 px tall; their static bodies stop the shot from
	 * leaving the playfield.
	 */
	public void createWall() {
		left = new Rectangle(21, 240, 2,HEIGHT, mEngine.getVertexBufferObjectManager());
		left.setColor(Color.BLACK);
		right = new Rectangle(321, 240, 2,HEIGHT, mEngine.getVertexBufferObjectManager());
		right.setColor(Color.BLACK);

		// Density 1, restitution 1, no friction, not a sensor, in the wall category.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1, 1, 0, false, CATEGORYBIT_WALL, MASKBITS_WALL, (short) 0);
		bodyLeftWall = PhysicsFactory.createBoxBody(physicsWorld, left,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		bodyRightWall = PhysicsFactory.createBoxBody(physicsWorld, right,
				BodyDef.BodyType.StaticBody, wallFixtureDef);

		physicsConnectorLeftWall = new PhysicsConnector(left, bodyLeftWall,
				true, true);
		physicsConnectorRightWall = new PhysicsConnector(right, bodyRightWall,
				true, true);

		physicsWorld.registerPhysicsConnector(physicsConnectorLeftWall);
		physicsWorld.registerPhysicsConnector(physicsConnectorRightWall);

		this.attachChild(left);
		this.attachChild(right);
	}

	
	/**
	 * Grid cell of the last body the shot touched, written by beginContact and read by
	 * processCollideEgg.
	 */
	public int collideX =0, collideY=0;
	/**
	 * Cell where the shot was placed by findMinDistance.
	 */
	public int indexCollistX,indexCollistY;
	/**
	 * Listener for physicsWorld; only beginContact does anything, and it just raises flags so the
	 * grid work happens in the frame update.
	 */
	private ContactListener contactListener() {
		return new ContactListener() {

			@Override
			public void beginContact(Contact contact) {

				// Touching either wall raises isCollistWall; updateCenterEggDynamic then flips the
				// horizontal direction.
				if (areBodiesContacted(mCenterEggDynamic.bodyEgg, bodyLeftWall,
						contact)) {
					isCollistWall= true;
				}

				if (areBodiesContacted(mCenterEggDynamic.bodyEgg,
						bodyRightWall, contact)) {
					isCollistWall= true;
				}

				int i, j;
				// Scans the whole grid within the level width; if one contact matched more than
				// one cell, the last one in scan order would be kept.
				for (i = 0; i < matEgg.lengthRow; i++) {
					for (j = 0; j < matEgg.lengthCol[level]; j++) {
						if (areBodiesContacted(mCenterEggDynamic.bodyEgg,
								matEgg.matrixEgg[i][j].bodyEgg, contact)) {
							isCollist = true;
							collideX = i;
							collideY = j;
						}
					}
				}
			}

			@Override
			public void endContact(Contact contact) {

			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}
		};
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Touches at y ≤ 40 are ignored here; that strip holds the pause, sound and score controls
		// at y 15.
		if ( pSceneTouchEvent.isActionUp() && pSceneTouchEvent.getY()>40)
		{
			// Between 40 and 50 the target is forced to y 63 and x 320 or 60 by side of the hand,
			// giving a steep sideways shot; between 50 and 90 the target is raised 12 px.
			if(pSceneTouchEvent.getY()<50){

				
				pyTouchScene=63;
				if(pSceneTouchEvent.getX()>mHand.getX())
				{
					pxTouchScene=320;
				}
				else{
					pxTouchScene=60;
				}
			}else if(pSceneTouchEvent.getY()<90){
				pxTouchScene=pSceneTouchEvent.getX();
				pyTouchScene=pSceneTouchEvent.getY()+12;
			}
			else{
				pxTouchScene=pSceneTouchEvent.getX();
				pyTouchScene=pSceneTouchEvent.getY();
			}
			
			// Fires only when neither egg is in flight (both bodies static), the game is not over
			// or passed and no bomb flash lock is on; moveUpEgg must run before moveLeftEgg.
			if(mCenterEggDynamic.bodyEgg.getType()==BodyDef.BodyType.StaticBody && !isEndgame && isPassLevel==false &&mLeftEggDynamic.getType()==BodyDef.BodyType.StaticBody)
			{
				if(isFireBom)
				{
					moveUpEgg();
					moveLeftEgg();
					direct = 1;
				}
			}
		} else if(pSceneTouchEvent.isActionDown()||pSceneTouchEvent.isActionMove()){
			// While dragging, shows only the aim slot of the current aim, provided the left egg is
			// not in flight.
			if(pSceneTouchEvent.getY()>40 &&  mLeftEggDynamic.getType()!=BodyDef.BodyType.DynamicBody) {
				for(int i=0;i<NUMBER_CENTER_EGG;i++) {
					if(i==currentTieldRow+6) {
						mCenterEgg[i].setVisible(true);
					}
					else {
						mCenterEgg[i].setVisible(false);
					}
				}
			}
		}
		
		// The aim line uses the same clamping as the release target, so the arrow shows where a
		// shot will go.
		if(pSceneTouchEvent.getY()<50 && pSceneTouchEvent.getY()>40)
		{
			pyLine=50;
			if(pSceneTouchEvent.getX()>mHand.getX())
			{
				pxLine =320;
			}else{
				pxLine =60;
			}
		}
		else if(pSceneTouchEvent.getY()>=50)
		{
			pxLine =pSceneTouchEvent.getX();
			pyLine = pSceneTouchEvent.getY();
		}
		
		// Returning true marks every scene touch as handled.
		return true;
	}

	// === check collide ===========================

	public boolean areBodiesContacted(Body pBody1, Body pBody2, Contact pContact) {
		// True when the contact's two fixtures belong to pBody1 and pBody2, in either order.
		return ((pContact.getFixtureA().getBody().equals( pBody1) || pContact
				.getFixtureB().getBody().equals(pBody1)) && (pContact
				.getFixtureA().getBody().equals(pBody2) || pContact
				.getFixtureB().getBody().equals(pBody2)));
	}

	/**
	 * working with bird
	 */

	public float offsetWidth;
	/**
	 * Direction from bow to release target in metres, recomputed each frame by
	 * updateCenterEggDynamic.
	 */
	public float offsetHeight;
	/**
	 * Grid cell carrying the item badge; swapPositionEggs shifts the row when the endless grid
	 * scrolls.
	 */
	public int indexXMulti, indexYMulti;

	/**
	 * Sends the waiting egg from the nest over to the bow and prepares the next waiting egg.
	 */
	public void moveLeftEgg() {
		// setCenterEgg
		if(mLeftEggDynamic.hasMulti){
			mLeftEggDynamic.hasMulti=false;
			mLeftEggDynamic.stateMulti=mLeftEgg.stateMulti;
			mLeftEggDynamic.setMulti();
		}
		// Item state moves along with the egg: a multi flag on the nest egg passes to the flying
		// copy.
		mLeftEgg.setMulti();
		if (mLeftEgg.hasMulti == true){
			mLeftEgg.hasMulti = false;
			mLeftEggDynamic.hasMulti=true;
		}

		for (int i = 0; i < NUMBER_CENTER_EGG; i++) {
			mCenterEgg[i].setVisible(false);
		}
		// setleft egg dynamic

		mLeftEggDynamic.color = mLeftEgg.color;
		// The colour is copied before generateEgg replaces mLeftEgg.color with the next one.
		mLeftEggDynamic.setCurrentTileIndex(mLeftEggDynamic.color);
	
		generateEgg();
		mLeftEgg.setCurrentTielIndex(mLeftEgg.color);

		// The arc starts 1 m right of the nest at (5.3 - 0.12 × currentTieldRow, 2.8) m/s: 5.3 for
		// a straight aim, 4.58 at slot +6 and 6.02 at slot -6.
		mLeftEggDynamic.setType(BodyDef.BodyType.DynamicBody);
		mLeftEggDynamic.setVisible(true);
		mLeftEggDynamic.setPosition(positionLeftEgg.x + 1, positionLeftEgg.y);
		mLeftEggDynamic.setVelocity(5.3f-currentTieldRow*0.12f, 2.8f);
	
		mLeftEgg.setPosition(positionLeftEgg.x * 32 + 32, positionLeftEgg.y * 32);
		mLeftEgg.egg.reset();
		// The new nest egg pops up from 0.5 m lower over 0.2 seconds.
		mLeftEgg.itemMutil.registerEntityModifier(new MoveYModifier( 0.2f, (positionLeftEgg.y-0.5f) * 32,
				 positionLeftEgg.y * 32));
		mLeftEgg.egg.registerEntityModifier(new MoveYModifier( 0.2f, (positionLeftEgg.y-0.5f) * 32,
				 positionLeftEgg.y * 32));

	}

	/**
	 * Launches the shot from the current aim slot with that slot's colour, item and bomb flag.
	 */
	public void moveUpEgg() {
		mCenterEggDynamic.setActive(true);
		mCenterEggDynamic.setVisible(true);
		mCenterEggDynamic.color = mCenterEgg[currentTieldRow+6].color;

		// Slot sprites are placed in pixels, so their position is divided by 32 to give the body's
		// start in metres.
		mCenterEggDynamic .setPosition(mCenterEgg[currentTieldRow+6].egg.getX()/32, mCenterEgg[currentTieldRow+6].egg.getY()/32);

		mCenterEggDynamic.setType(BodyDef.BodyType.DynamicBody);
		mCenterEggDynamic.stateMulti=mCenterEgg[currentTieldRow+6].stateMulti;
		mCenterEggDynamic.hasBom=mCenterEgg[currentTieldRow+6].hasBom;
		
		// Items are cleared from every slot so they do not carry over to the next shot;
		// updateCenterEggDynamic sets them again when the next egg lands.
		for(int i=0;i<NUMBER_CENTER_EGG;i++) {
			mCenterEgg[i].stateMulti=NON_MULTI;
			mCenterEgg[i].itemMutil.setVisible(false);
			mCenterEgg[i].hasBom=false;
			mCenterEgg[i].itemBom.setVisible(false); 
		}

		mCenterEggDynamic.setMulti(); 
		//hand move
		mHand.reset();
		float pyHand= mHand.getY();
		 // The hand dips to below the screen in 0.15 s and comes back in 0.3 s.
		 mHand.registerEntityModifier(new SequenceEntityModifier(
                 new MoveYModifier(0.15f, pyHand-5, -mHand.getHeight()-20),
                 new MoveYModifier(0.3f, -mHand.getHeight()-20, pyHand-5)));
	}

	/**
	 * Left shift of the stage grid in metres for the narrow-wall levels 15 and 25, set by
	 * updateColumnLevel.
	 */
	public int offsetLeftWall = 0;

	/**
	 * Fills the colour grid from the level template, or randomly in endless mode, and marks which
	 * cells are active.
	 */
	public void loadLevel() {
		// Walls move first so they match the level width before any egg is placed.
		updateWall();
		// level endless
		int max = 0;
		// Highest colour index in endless mode: 2, 3 or 4 by difficulty, so the grid uses 3, 4 or
		// 5 colours. An unknown difficulty leaves 0.
		if(level==0){
			switch (KindOfGame.getInstance().levelOfPlay) {
			case KindOfGame.EASY:
				max=2;
				break;
			case KindOfGame.NORMAL:
				max=3;
				break;
			case KindOfGame.HARD:
				max=4;
				break;
			default:
				break;
			}
		}
		//load Matrix
		int i=0;
		// Clears every slot up to lengthColMax, so cells outside a narrower level stay empty.
		for(i=0; i< matEgg.lengthRow;i++){
			for(int j=0;j<matEgg.lengthColMax;j++){
				matEgg.matrixColor[i][j]=-1;
				matEgg.matrixEgg[i][j].setActive(false);
				matEgg.matrixEgg[i][j].isFirework=false;
			}
		}

		for (i = 0; i < matEgg.lengthRow; i++) {
			for (int j = 0; j < matEgg.lengthCol[level]; j++) {
				// Templates cover levels below 29; for higher levels the grid stays empty.
				if (level < 29 ) {
					if(level==0){//level endless
						if(matrixLevel.listMatrixLevel[level][i][j]==-1){
							matEgg.matrixColor[i][j] = matrixLevel.listMatrixLevel[level][i][j];
						}
						else{
							matEgg.matrixEgg[i][j].setActive(true);    	
							// max - rand gives 0 to max with equal chance; about 30 % of the
							// filled cells below row 0 get a firework.
							int rand =  random.nextInt(max+1);
							matEgg.matrixColor[i][j] =  max-rand;
							if (random.nextFloat()  < 0.3f && i!=0){
								matEgg.matrixEgg[i][j].isFirework = false;
								matEgg.matrixEgg[i][j].isReposition = true;
								matEgg.matrixEgg[i][j].updateFirework();
								matEgg.matrixEgg[i][j].isFirework = true;
								matEgg.matrixEgg[i][j].firework.setPosition(-200, -200);
							}
						}
					}else{//level stomped
						// Stage cells copy the template; empty (-1) and colour 7 cells never get a
						// firework.
						matEgg.matrixColor[i][j] = matrixLevel.listMatrixLevel[level][i][j];

						if(matEgg.matrixColor[i][j] != -1 && matEgg.matrixColor[i][j] != 7){  
							if (random.nextFloat()  < 0.3f && i!=0){
								matEgg.matrixEgg[i][j].isFirework = false;
								matEgg.matrixEgg[i][j].isReposition = true;
								matEgg.matrixEgg[i][j].updateFirework();
								matEgg.matrixEgg[i][j].isFirework = true;
								matEgg.matrixEgg[i][j].firework.setPosition(-200, -200);
							}
						}


						if(matrixLevel.listMatrixLevel[level][i][j]!= -1)
						{
							matEgg.matrixEgg[i][j].setActive(true);    	
						}
					}
				}

			}
		}
	}

	/**
	 * Handles a shot that hit the grid on the previous physics step: stops it, snaps it into a
	 * cell, applies item or bomb, then resolves matches.
	 */
	public void processCollideEgg() {

		if (isCollist == true) {
			isCollist = false;

			// Counts the shot toward the next drop and starts revealing its meter segments.
			countEgg++;
			setStepColor();

			mCenterEggDynamic.setType(BodyDef.BodyType.StaticBody);
			mCenterEggDynamic.setVisible(false);

			// findMinDistance
			Vector2 result = processMatrixEgg.findMinDistance(matEgg, collideX, collideY,mCenterEggDynamic.getPosition().x, mCenterEggDynamic.getPosition().y,matEgg.lengthRow, matEgg.lengthCol[level]);
			// Cell chosen by findMinDistance from the hit cell and the shot's position.
			indexCollistX = (int) result.x;
			indexCollistY = (int) result.y;

			matEgg.matrixEgg[indexCollistX][indexCollistY].setActive(true);

			// set position for Egg collist
			matEgg.matrixColor[indexCollistX][indexCollistY] = mCenterEggDynamic .color;

			// receive the multi item
			if (mCenterEggDynamic.stateMulti != NON_MULTI) {
				// An item on the shot moves to the grid egg it lands as, tracked by indexXMulti
				// and indexYMulti.
				stateMulti = mCenterEggDynamic.stateMulti;
				hasMulti = true;
				mCenterEggDynamic.stateMulti = NON_MULTI;
				mCenterEggDynamic.itemMutil.setVisible(false);
				// get index of egg multi
				indexXMulti = indexCollistX;
				indexYMulti = indexCollistY;
			}

			if(level==0){
				if(mCenterEggDynamic.hasBom){
					SFXManager.playBomb();
					mCenterEggDynamic.hasBom =false;
					// stepMoveUp drives a ten-frame push animation in updateEndless.
					stepMoveUp = 10;
					// push the rows back up by four row heights
					distanceUpdateEL-=3.48f;
					// The bomb clears the landing egg and its neighbours first; updateMatrix then
					// drops whatever lost its connection.
					updateMatrixHasBom(indexCollistX,indexCollistY);
					updateMatrix(indexCollistX, indexCollistY);
				}
				else{
					updateMatrix(indexCollistX, indexCollistY);
				}
			}
			else{
				updateMatrix(indexCollistX, indexCollistY);
			}

			// A new egg next to one of the same colour gets a firework.
			if (checkSameColor(indexCollistX, indexCollistY)) {

				matEgg.matrixEgg[indexCollistX][indexCollistY].isFirework = true;

			}
		}
	}

	/**
	 * Clears a group of three or more matching eggs around the placed cell, then drops eggs no
	 * longer connected to row 0.
	 */
	public void updateMatrix(int resultX, int resultY) {
		pxDrawScore = 0;
		pyDrawScore = 0;
		// Resets the flags that checkEating and the propagation below fill in, for rows 1 up.
		for (int i = 1; i < matEgg.lengthRow; i++) {
			for (int j = 0; j < matEgg.lengthCol[level]; j++) {
				matEgg.matrixEgg[i][j].isCheck = false;
			    matEgg.matrixEgg[i][j].isPropagable = false;
			}
		}

		// Colour 7 cells never start a match.
		if (matEgg.matrixColor[resultX][resultY] != 7)
			processMatrixEgg.checkEating(matEgg, resultX, resultY,matEgg.lengthRow, matEgg.lengthCol[level]);

		// In endless mode, while scrolled less than one row height (0.87 m), row 1 is left out of
		// the match.
		if(level==0 && distanceUpdateEL < 0.87f){
			for(int i=0;i< matEgg.lengthCol[level];i++){
				matEgg.matrixEgg[1][i].isCheck = false;
			}
		}
		
		countEating = 0;
		for (int i = 1; i < matEgg.lengthRow; i++) {
			for (int j = 0; j < matEgg.lengthCol[level]; j++) {
				if(matEgg.matrixEgg[i][j].isCheck) countEating++;
			}
		}


		// Fewer than three matching eggs only plays the hit sound; the placed egg stays.
		if (countEating >= 3) {

			int indexBroken = 0;

			// Flips to the other effect pool for this clear.
			if (turnEffectBrokenFall == true) {
				turnEffectBrokenFall = false;
			} else {
				turnEffectBrokenFall = true;
			}

			for (int i = 1; i < matEgg.lengthRow; i++) {
				for (int j = 0; j < matEgg.lengthCol[level]; j++) {
					if (matEgg.matrixEgg[i][j].isCheck) {

						// Positions are summed here and averaged after the loop, giving the popup
						// spot.
						pxDrawScore += matEgg.matrixEgg[i][j].getPosition().x;
						pyDrawScore += matEgg.matrixEgg[i][j].getPosition().y ;

						if (turnEffectBrokenFall == true) {
							effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
							effectBrokenFall.effect1[indexBroken].isFall = true;
							effectBrokenFall.effect1[indexBroken].color= matEgg.matrixColor [i][j];
							effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[i][j].getPosition().x * 32, matEgg.matrixEgg[i][j] .getPosition().y * 32);

						} else {
							effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
							effectBrokenFall.effect2[indexBroken].isFall = true;
							effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor [i][j];
							effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[i][j].getPosition().x * 32,matEgg.matrixEgg[i][j].getPosition().y * 32);

						}

						// A firework on a cleared egg goes with its burst effect and is reset on
						// the cell.
						if (matEgg.matrixEgg[i][j].isFirework == true) {
							if (turnEffectBrokenFall == true) {
								effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
								effectBrokenFall.effect1[indexBroken].isFirework = true;
							}
							else {
								effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
								effectBrokenFall.effect2[indexBroken].isFirework = true;
							}
							matEgg.matrixEgg[i][j].isFirework = false;
							matEgg.matrixEgg[i][j].isReposition = true;
							matEgg.matrixEgg[i][j].firework.setPosition(-200, -200);
						}

						// The effect index stops at 11, so large clears reuse the last slot.
						if(indexBroken<11) indexBroken++;

						matEgg.matrixEgg[i][j].setActive(false);
						matEgg.matrixEgg[i][j].setVisible(false);

						matEgg.matrixEgg[i][j].isPropagable = true;
						matEgg.matrixColor[i][j] = -1;


						//===================Generate Multi Item =================================
						if(matEgg.matrixEgg[i][j].isVibrate){
							// Clearing the vibrating egg releases an item: ItemMulti rolls its
							// kind and the item sprite flies up from the egg.
							matEgg.matrixEgg[i][j].isVibrate = false;
							ItemMulti.getInstance().hasMulti = true;
							ItemMulti.getInstance().generateStateMulti();

							isMulti = true;
							timeVibrate = 0;
							pxItemBird = matEgg.matrixEgg[i][j].getPosition().x*32;
							pyItemBird = matEgg.matrixEgg[i][j].getPosition().y*32+ 16;

							// Flight time scales with height: py × 1.5 / 480, so an egg at y 240
							// px gives 0.75 s; the flight starts after 0.2 s and ends at y -50.
							final float time = pyItemBird * 1.5f  / 480;

							itemEgg.setPosition(pxItemBird, pyItemBird);
							final MoveModifier moveItemModifier = new MoveModifier(time, pxItemBird, pyItemBird, pxItemBird, -50);
							moveItemModifier.setAutoUnregisterWhenFinished(true);

							registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
								public void onTimePassed( final TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									itemEgg.registerEntityModifier(moveItemModifier);	
								}
							}));
						}


						// Clearing the egg that carries the badge collects the item: ×2 to ×5
						// start a TIME_MULTI multiplier, +10 to +30 set a one-time bonus.
						if (hasMulti == true && i == indexXMulti&& j == indexYMulti){

							hasMulti = false;
							itemMutilSprite.setVisible(false);
							//getItem

							isMulti = false;
							if(stateMulti==MULTI_TWO ||stateMulti==MULTI_THREE||stateMulti==MULTI_FOUR||stateMulti==MULTI_FIVE)
							{
								havingMulti=true;
								havingPlus = false;
								timeMulti=TIME_MULTI;
								switch (stateMulti) {
								case MULTI_TWO:
									multiSprite.setCurrentTileIndex(0);
									break;
								case MULTI_THREE:
									multiSprite.setCurrentTileIndex(1);
									break;
								case MULTI_FOUR:
									multiSprite.setCurrentTileIndex(2);
									break;
								case MULTI_FIVE:
									multiSprite.setCurrentTileIndex(3);
									break;
								default: 
									break;
								}
							}else if(stateMulti==PLUS_TEN ||stateMulti==PLUS_TWENTY||stateMulti==PLUS_THRITY){
								havingPlus=true;
								havingMulti = false;

								switch (stateMulti) {
								case PLUS_TEN:
									multiSprite.setCurrentTileIndex(4);
									break;
								case PLUS_TWENTY:
									multiSprite.setCurrentTileIndex(5);
									break;
								case PLUS_THRITY:
									multiSprite.setCurrentTileIndex(6);
									break;
								default: 
									break;
								}
							}
						}
					}
				}
			}

			// Averaging by countEating puts the popup at the centre of the cleared group.
			isDrawScore = true;
			pxDrawScore = pxDrawScore / countEating;
			pyDrawScore = pyDrawScore / countEating;
			if(havingMulti || havingPlus) SFXManager.playCombo();
			else SFXManager.playExplode();
		}
		else{
			SFXManager.playHit();
		}
		// The pool turnEffectBrokenFall does not point to is frozen, so only the pool in use
		// animates.
		int i, j;
		// turn off the effects for the next time
		if (turnEffectBrokenFall == true) {
			for (i = 0; i < 11; i++)
				effectBrokenFall.effect2[i].setIgnoreUpdate(true);
		} else {
			for (i = 0; i < 11; i++)
				effectBrokenFall.effect1[i].setIgnoreUpdate(true);
		}

		// From each active row-1 egg not yet reached, propagation marks every connected egg as
		// held.
		for (i = 0; i < matEgg.lengthCol[level]; i++) {
			if (matEgg.matrixEgg[1][i].isActive()
					&& matEgg.matrixEgg[1][i].isPropagable == false)
				processMatrixEgg.propagableDinosaurEgg(matEgg, 1, i,matEgg.lengthRow, matEgg.lengthCol[level]);
		}

		// eggs no longer connected to the top row fall down
		for (i = 1; i < matEgg.lengthRow; i++) {
			for (j = 0; j < matEgg.lengthCol[level]; j++) {
				// Anything still coloured but not reached falls: it becomes a falling copy (once),
				// loses its colour and firework, and cancels the item if it carried the badge.
				if(matEgg.matrixEgg[i][j].isPropagable == false
						&& matEgg.matrixColor[i][j] != -1) { 
					matEgg.matrixEgg[i][j].setActive(false);
					matEgg.matrixEgg[i][j].setVisible(false);

					if(matEgg.matrixEggFall[i][j].isPropagable == false){
						matEgg.matrixEggFall[i][j].isPropagable = true;
						
						matEgg.matrixEggFall[i][j].posX = matEgg.matrixEgg[i][j] .getPosition().x * 32 - 16;
						matEgg.matrixEggFall[i][j].posY = matEgg.matrixEgg[i][j] .getPosition().y* 32 - 16;
						
						
						matEgg.matrixEggFall[i][j].setIgnoreUpdate(false );
						
						if(matEgg.matrixColor[i][j]!=7){
							matEgg.matrixEggFall[i][j].color  = matEgg.matrixColor[i][j];
						}
						else{
							matEgg.matrixEggFall[i][j].color  = matEgg.matrixEgg[i][j].egg.getCurrentTileIndex();
						}
					}
					
					matEgg.matrixColor[i][j] = -1;

					matEgg.matrixEgg[i][j].isFirework = false;
					matEgg.matrixEgg[i][j].isReposition = true;
					matEgg.matrixEgg[i][j].firework.setPosition(-200, -200);	

					if (hasMulti == true && i == indexXMulti
							&& j == indexYMulti) {

						hasMulti = false;
						isMulti = false;
						itemMutilSprite.setVisible(false);
						havingMulti=false;
						havingPlus = false;
					}
				}

			}
		}	
	}

	/**
	 * True when a visible neighbour of the placed cell has the same colour; returns at the first
	 * match found.
	 */
	public boolean checkSameColor(int indexCollistX, int indexCollistY) {
		// Same-row and same-column neighbours come first, each guarded at the grid edge.
		if (indexCollistY >= 1  && matEgg.matrixEgg[indexCollistX][indexCollistY 	- 1].isVisible()== true && matEgg.matrixColor[indexCollistX][indexCollistY ]== matEgg.matrixColor[indexCollistX][indexCollistY - 1]) {
			return true;
		}
		if (indexCollistY < matEgg.lengthCol[level] - 1 && matEgg.matrixEgg[indexCollistX][indexCollistY  + 1].isVisible()	== true && matEgg.matrixColor[indexCollistX][indexCollistY ]== matEgg.matrixColor[indexCollistX][indexCollistY + 1]) {
			return true;
		}

		if (indexCollistX >= 1 && matEgg.matrixEgg[indexCollistX - 1][indexCollistY].isVisible()== true && matEgg.matrixColor[indexCollistX][indexCollistY ]== matEgg.matrixColor[indexCollistX - 1][indexCollistY]) {
			return true;
		}
		if (indexCollistX < matEgg.lengthRow - 1&& matEgg.matrixEgg[indexCollistX + 1][indexCollistY].isVisible()== true&& matEgg.matrixColor[indexCollistX][indexCollistY ]== matEgg.matrixColor[indexCollistX + 1][indexCollistY	]) {
			return true;
		}

		// Diagonal neighbours depend on row parity: even rows check column +1 above and below, odd
		// rows check column -1, because odd rows sit half a cell left.
		if (indexCollistX % 2 == 0) {
			if(indexCollistX >= 1 && indexCollistY < matEgg.lengthCol[level]- 1 && matEgg.matrixEgg[indexCollistX - 1][indexCollistY + 1].isVisible()== true && matEgg.matrixColor[indexCollistX][indexCollistY ]== matEgg.matrixColor[indexCollistX - 1][indexCollistY + 1]) {
				return true;
			}
			if((indexCollistX < matEgg.lengthRow - 1 && indexCollistY < matEgg.lengthCol[level]- 1) && matEgg.matrixEgg[indexCollistX + 1][indexCollistY + 1].isVisible()== true && matEgg.matrixColor[indexCollistX][indexCollistY ]== matEgg.matrixColor[indexCollistX + 1][indexCollistY + 1]) {
				return true;
			}
		} else {
			if(indexCollistX >= 1 && indexCollistY >= 1 && matEgg.matrixEgg[indexCollistX - 1][indexCollistY - 1].isVisible()== true && matEgg.matrixColor[indexCollistX][indexCollistY ]== matEgg.matrixColor[indexCollistX - 1][indexCollistY - 1]) {
				return true;
			}
			if((indexCollistX < matEgg.lengthRow - 1 && indexCollistY >= 1)&& matEgg.matrixEgg[indexCollistX + 1][indexCollistY - 1].isVisible()== true && matEgg.matrixColor[indexCollistX][indexCollistY ]== matEgg.matrixColor[indexCollistX + 1][indexCollistY - 1]) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Five segments per shot fill the 45-segment meter in nine shots; on level 27 fifteen per shot
	 * fill it in three.
	 */
	public void setStepColor(){
		if (level != 27){
			numberEachStepColor = 5;
		}
		else if (level == 27){
			numberEachStepColor = 15;
		}
	}

	/**
	 * Wood updates run only during a drop; setting ignore-update on the rest saves work while they
	 * stand still.
	 */
	public void setIgnoreUpdateWood(boolean pIgnoreUpdate) {
		ropeFirst.setIgnoreUpdate(pIgnoreUpdate);
		rope[0].setIgnoreUpdate(pIgnoreUpdate);
		rope[1].setIgnoreUpdate(pIgnoreUpdate);
		wood[0].setIgnoreUpdate(pIgnoreUpdate);
		wood[1].setIgnoreUpdate(pIgnoreUpdate);
		wood[2].setIgnoreUpdate(pIgnoreUpdate);
		wood[3].setIgnoreUpdate(pIgnoreUpdate);
		wood[4].setIgnoreUpdate(pIgnoreUpdate);
		wood[5].setIgnoreUpdate(pIgnoreUpdate);
		wood[6].setIgnoreUpdate(pIgnoreUpdate);
	}

	/**
	 * Cleared when every cell of rows 1 up within the level width is empty; row 0 is excluded.
	 */
	public boolean checkPassLevel() {
		for (int i = 1; i < matEgg.lengthRow; i++)
			for (int j = 0; j < matEgg.lengthCol[level]; j++) {
				if (matEgg.matrixColor[i][j] != -1) {
					return false;
				}
			}
		return true;
	}

	/**
	 * Puts the scene back to the start of the current level; callers set level (and optionally
	 * setLevel) before this.
	 */
	public void resetLevel() {
		
		// Both intros restart, so the next frames slide the grid in again.
		totalTimeLoadEggs = 0;
		isLoadMatrixEggLevel=true;
		isLoadMatrixEggEndless=true;
		totalTimeLoadEggsEddless=0;
		
		if(level==0){
			wallAbove.setPosition(160,540-ResourceManager.getInstance().wallAboveTRegion.getHeight()/2f);
		}
		// Item and multiplier state is cleared so nothing carries into the new level.
		mCenterEggDynamic.hasMulti=false;
		mCenterEggDynamic.hasMulti=false;
		hasMulti=false;
		timeMulti=0;
		isMulti=false;
		havingMulti=false;
		havingPlus=false;
		itemMutilSprite.setVisible(false);
		multiSprite.setVisible(false);

		// The shot is made static and parked off screen: the body at (-10, -10) m and the sprite
		// at (-100, -100) px.
		mCenterEggDynamic.setType(BodyDef.BodyType.StaticBody);
		mCenterEggDynamic.setVisible(false);
		mCenterEggDynamic.setPosition(-10, -10);
		mCenterEggDynamic.egg.setPosition(-100, -100);

		countEgg = 0;

		// The stage meter and warning flash go back to empty.
		if (level != 0) {
			numberEachStepColor = 0;
			numberStepColor = 0; 
			for (int i = 0; i < NUMBER_STEP_COLOR; i++) {
				colorSprite[i].setVisible(false);
			}
			flashSprite.clearEntityModifiers();
		}
		
		if(level==0){
			distanceUpdateEL = 0;
			timeUpdateEggMother=32.5f;
			clockwise.clearEntityModifiers();
			// The same full turn as createClock, 70°→430° in 42 s.
			clockwise.registerEntityModifier(new LoopEntityModifier(new RotationModifier(TIME_UPDATE_EGG_MOTHER,70,420+10)));
			// Endless clock hand restarts at 70° together with the 32.5-second egg mother
			// countdown.
			clockwise.setRotation(70);
		}
		timeVibrate=0;
		
		currentOffset = 0;
		stepMoveDown = 0;
		isMoveDown = false;
		countInitBird = 0;
		last = 3;
		
		int i, j;
		// New starting colours come from 0 to 2, which the opening levels are assumed to contain.
		int color = this.random.nextInt(3);
		for (i = 0; i < NUMBER_CENTER_EGG; i++) {
			
			mCenterEgg[i].color = color;
			mCenterEgg[i].setCurrentTileIndex(mCenterEgg[i].color);
			
				mCenterEgg[i].setPosition(positionCenterEgg.x * 32 + (6 - i) * 3, positionCenterEgg.y * 32 - 10);
			
			
			mCenterEgg[i].hasMulti = false;
			mCenterEgg[i].setVisible(false);
			mCenterEgg[i].stateMulti = NON_MULTI;
			mCenterEgg[i].itemMutil.setVisible(false);
			mCenterEgg[i].itemBom.setVisible(false);
		}

		mLeftEgg.color = this.random.nextInt(3);
		
		mLeftEgg.hasMulti = false;
		mLeftEgg.stateMulti = NON_MULTI;
		mLeftEgg.itemMutil.setVisible(false);
		mLeftEgg.setCurrentTielIndex(mLeftEgg.color);
		mLeftEgg.setPosition(positionLeftEgg.x * 32 + 32, positionLeftEgg.y * 32);
		
		mLeftEggDynamic.setVisible(false);
		mLeftEggDynamic.itemMutil.setVisible(false);
		mLeftEggDynamic.setType(BodyDef.BodyType.StaticBody);
		mLeftEggDynamic.hasMulti=false;
		mLeftEggDynamic.stateMulti=NON_MULTI;
		mLeftEggDynamic.setPosition(positionLeftEgg.x + 1, positionLeftEgg.y);

		// The flying left egg was just made static, so slot 6, the straight-ahead aim, is shown.
		if(mLeftEggDynamic.bodyEgg.getType()==BodyDef.BodyType.StaticBody)
			mCenterEgg[6].setVisible(true);
		else mCenterEgg[6].setVisible(false);
	
		
		// All falling copies are hidden, including slots outside the level width.
		for (i = 0; i < matEgg.lengthRow; i++) {
			for (j = 0; j < matEgg.lengthColMax; j++) {
				matEgg.matrixEggFall[i][j].setVisible(false);
			}
		}

		// Runs last, after walls and state are reset, to fill the colour grid for the level.
		loadLevel();
	}

	/**
	 * Frames left in the bomb push animation (10 after a bomb); also feeds the wood and shake
	 * formulas.
	 */
	public int stepMoveUp = 0;
	/**
	 * Finished drops in stage mode; each moves grid and wood one step down.
	 */
	public float currentOffset;

	/**
	 * Returns to the difficulty's starting level; endless mode also resets its colour count to 3,
	 * 4 or 5.
	 */
	public void setLevel() {
		
		switch (KindOfGame.getInstance().levelOfPlay) {
		case KindOfGame.EASY:
			if(KindOfGame.getInstance().kindOfGame==KindOfGame.KIND_OF_ENDLESS){
				level=0;
				KindOfGame.getInstance().initNumEggEndless=3;
			}
			else level=1;
			break;
		case KindOfGame.NORMAL:
			if(KindOfGame.getInstance().kindOfGame==KindOfGame.KIND_OF_ENDLESS){
				level=0;
				KindOfGame.getInstance().initNumEggEndless=4;
			}else level=10;
			break;
		case KindOfGame.HARD:
			if(KindOfGame.getInstance().kindOfGame==KindOfGame.KIND_OF_ENDLESS){
				level=0;
				KindOfGame.getInstance().initNumEggEndless=5;
			}else level=19;
			break;
		default:
			break;
		}	
	}

	/**
	 * True when any cell of rows 1 up within the level width has the given colour.
	 */
	public boolean hasColor(int color) {
		int i, j;
		for (i = 1; i < matEgg.lengthRow; i++) {
			for (j = 0; j < matEgg.lengthCol[level]; j++) {
				if (matEgg.matrixColor[i][j] == color)
					return true;
			}
		}
		return false;
	}

	/**
	 * Rebuilds listColor with the colours 0 to 6 present in the grid; with colours 0, 2 and 5
	 * present it becomes [0, 2, 5, 0, ...] and last is 3.
	 */
	public void checkListColor() {
		int i;

		for (i = 0; i < listColor.length; i++) {
			listColor[i] = 0;
			last = 0;
		}

		for (i = 0; i < listColor.length; i++) {
			if (i != 7) {
				if (hasColor(i))
					listColor[last++] = i;
			}
		}
	}

	/**
	 * Chooses the next nest egg colour: in stage mode among colours still on the grid, with
	 * scripted openings on some levels; in endless mode at random.
	 */
	public void generateEgg() {
		if(level!=0){
			checkListColor();
			// With no colour left, last becomes 1 so nextInt is valid and listColor[0], which is
			// 0, is used.
			if (last == 0)
				last = 1;
			int color = random.nextInt(last);
			// The counter is raised before the tests, so the first shot of a level sees 1.
			if (countInitBird < 11) {	
				countInitBird++;
			}

			// Level 22 gives colour 7 for shots 1 to 9 and colour 3 for shot 10; level 20 gives
			// colour 0 for shots 1 and 2 and colour 5 for shots 3 and 4; level 27 gives colour 1
			// for shots 1 and 2.
			if (level == 22) {
				if (countInitBird < 10)
					mLeftEgg.color = 7;
				else if (countInitBird == 10)
					mLeftEgg.color = 3;
				else 
					mLeftEgg.color = listColor[color];
			} 
			else if (level == 20) {
				if (countInitBird <= 2)
					mLeftEgg.color = 0;
				else if (countInitBird <= 4)
					mLeftEgg.color = 5;
				else 
					mLeftEgg.color = listColor[color];

			} else if (level == 27) {
				if (countInitBird <= 2)
					mLeftEgg.color = 1;
				else
					mLeftEgg.color = listColor[color];
			} else {
				mLeftEgg.color = listColor[color];
			}
		}else{
			//endless egg
			mLeftEgg.color = random.nextInt(KindOfGame.getInstance().initNumEggEndless);
		}
	}

	/**
	 * Fits wall sprites, rectangles and bodies to the level; bodies go to the rectangle's x in
	 * metres and y 7.5 m (240 px).
	 */
	public void updateWall() {
		// Level 25 narrows both sides (left at 126 px, right at 255 px); level 15 moves the left
		// wall to 92 px.
		if (level == 25) {
			this.leftWall.setPosition(-110 + ResourceManager
					.getInstance().leftWallTRegion.getWidth() / 2f + 96, 240);
			
			left.setPosition(126, 240);
			bodyLeftWall.setTransform(left.getX()/32, 7.5f, 0);
			
			this.rightWall.setPosition(257, 240);
			right.setPosition(255, 240);
			bodyRightWall.setTransform(right.getX()/32, 7.5f, 0);
		} else if (level == 15) {
			this.leftWall.setPosition(-110 + ResourceManager
					.getInstance().leftWallTRegion.getWidth() / 2f + 64, 240);
			
			left.setPosition(92, 240);
			bodyLeftWall.setTransform(left.getX()/32, 7.5f, 0);
			
			this.rightWall.setPosition(300, 240);
			right.setPosition(295, 240);
			bodyRightWall.setTransform(right.getX()/32, 7.5f, 0);
		} else {
			// Other levels shift the left wall right by (9 - columns) × 32 px, so 9 columns put it
			// at 21 px and 8 columns at 53 px; the right wall stays at 321 px.
			this.leftWall.setPosition(-110 + ResourceManager
					.getInstance().leftWallTRegion.getWidth() / 2f + (9-matEgg.lengthCol[level])*32, 240);
			
			left.setPosition(21+(9-matEgg.lengthCol[level])*32, 240);
			bodyLeftWall.setTransform(left.getX()/32, 7.5f, 0);

			this.rightWall.setPosition(300 + ResourceManager
					.getInstance().rightWallTRegion.getWidth() / 2f, 240);
			
			right.setPosition(321, 240);
			bodyRightWall.setTransform(right.getX()/32, 7.5f, 0);
		}
	}

	/**
	 * Ends the game when any occupied cell's egg has reached y 3.2 m (102.4 px) or lower.
	 */
	public void checkEndGame() {
		// check endgame
		int i, j;
		for (i = matEgg.lengthRow - 1; i >=0; i--) {
			for (j = 0; j <matEgg.lengthCol[level]; j++) {
				
				if(KindOfGame.getInstance().kindOfGame==KindOfGame.KIND_OF_LEVEL){
					
					// On game over: record score, ask for an interstitial, save the best score,
					// zero the total, keep the cell for blinking, start the TIME_DIED sequence and
					// capture the shake centre.
					if ( (matEgg.matrixColor[i][j] != -1 )&&(matEgg.matrixEgg[i][j].getPosition().y<= 3.2f)) {
						isEndgame = true;
						SFXManager.playGameOver();
						GameoverLayer.getInstance().isEndgame=true;
						CurrentLevel.getInstance().score=totalScore;
						mActivity.showInterstitial();
						setHighScore();
						totalScore=0;
						indexXEggDie=i;
						indexYEggDie=j;
						timeDied=TIME_DIED;
						// Stage mode shakes around the rope's position at this moment.
						posXWood = ropeFirst.getX();
						posYWood = ropeFirst.getY();
						mCenterEggDynamic.setType(BodyDef.BodyType.StaticBody);
						mCenterEggDynamic.setVisible(false);
						mCenterEggDynamic.setPosition(-10, -10);
						mCenterEggDynamic.egg.setPosition(-100, -100);
						
						break;
					}
				}
				
				else{
					if ( (matEgg.matrixColor[i][j] != -1 )&&(matEgg.matrixEgg[i][j].getPosition().y<= 3.2f)) {
						isEndgame = true;
						SFXManager.playGameOver();
						GameoverLayer.getInstance().isEndgame=true;
						CurrentLevel.getInstance().score=totalScore;
						mActivity.showInterstitial();
						setHighScore();
						totalScore=0;
						indexXEggDie=i;
						indexYEggDie=j;
						timeDied=TIME_DIED;
						if(level==0)
						{
							setInvisibleEggMother();
						}
						// Endless mode shakes the upper wall instead and hides the egg mother.
						posXWood = wallAbove.getX();
						posYWood = wallAbove.getY();
					
						mCenterEggDynamic.setType(BodyDef.BodyType.StaticBody);
						mCenterEggDynamic.setVisible(false);
						mCenterEggDynamic.setPosition(-10, -10);
						mCenterEggDynamic.egg.setPosition(-100, -100);
						
						break;
					}
				}
			}
		}
	}

	/**
	 * Cell of the egg that crossed the line, blinked during the game-over shake.
	 */
	public int indexXEggDie =0, indexYEggDie=0;

	/**
	 * Places rope and planks with the same formula as updateWoodLevel.
	 */
	public void loadWoodLevel(float pEslapse) {
		ropeFirst.setPosition(160, 475 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);

		rope[0].setPosition(110, 576 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		rope[1].setPosition(240, 576 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);

		wood[0].setPosition(170, 460 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[1].setPosition(100, 500 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[2].setPosition(220, 500 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[3].setPosition(150, 550 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[4].setPosition(190, 600 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[5].setPosition(150, 650 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
		wood[6].setPosition(170, 700 - currentOffset * 32f - stepMoveDown* 2.748f - stepMoveUp*0.16f);
	}

	/**
	 * Slides the endless grid into place over 3 seconds at 3 m/s; the start sound plays on the
	 * first frame, since the counter is 0 only then.
	 */
	public void loadMatrixEggEndless(float pEslapse){

		if(totalTimeLoadEggsEddless <3){
			if(totalTimeLoadEggsEddless ==0){
				SFXManager.playStartGame();
			}
			totalTimeLoadEggsEddless += pEslapse;

			for(int i=0;i< matEgg.lengthRow;i++){
				for(int j=0;j<matEgg.lengthCol[level];j++){
					if(i%2==1){
						// Starts 9 m above its end: at 3 seconds the top row stands at 30 - 5.4 -
						// 9 = 15.6 m.
						matEgg.matrixEgg[i][j].setPosition(j+1.5f, 30 - 0.87f* i -5.4f-totalTimeLoadEggsEddless *3);
					}
					else{
						matEgg.matrixEgg[i][j].setPosition(j+2, 30 - 0.87f* i -5.4f -totalTimeLoadEggsEddless *3);
					}
					if(matEgg.matrixColor[i][j]==-1){
						matEgg.matrixEgg[i][j].setIgnoreUpdate(true);
						matEgg.matrixEgg[i][j].setActive(false);
						matEgg.matrixEgg[i][j].setVisible(false);
					}
					else{

						matEgg.matrixEgg[i][j].setIgnoreUpdate(false);
						if(i%2==1){
							matEgg.matrixEgg[i][j].setActive(true);
							matEgg.matrixEgg[i][j].setVisible(true);
							matEgg.matrixEgg[i][j].setCurrentTielIndex(matEgg.matrixColor[i][j]);
						}
						else if(i==0)
						{
							matEgg.matrixEgg[i][j].setActive(true);
							matEgg.matrixEgg[i][j].setVisible(false);	
						}
						else if(i>0 && j==matEgg.lengthCol[level]){
							matEgg.matrixEgg[i][j].setActive(false);
							matEgg.matrixEgg[i][j].setVisible(false);
						}
						else{
							matEgg.matrixEgg[i][j].setActive(true);
							matEgg.matrixEgg[i][j].setVisible(true);
							matEgg.matrixEgg[i][j].setCurrentTielIndex(matEgg.matrixColor[i][j]);
						}
					}
				}
			}
		}
		else{
			isLoadMatrixEggEndless=false;
			totalTimeLoadEggsEddless =0;
		}
	}

	/**
	 * Stage intro: over 4 seconds slides the grid, rope and planks down at 3 m (96 px) per second
	 * while the round text fades.
	 */
	public void loadMatrixEggLevel(float pEslapse) {
		if (totalTimeLoadEggs < 4) {

			if(totalTimeLoadEggs ==0){
				SFXManager.playStartGame();
			}
			totalTimeLoadEggs += pEslapse;
			initTextLevel.setIgnoreUpdate(false);

			// Displayed round counts from 1 in each difficulty block, so NORMAL level 10 shows
			// ROUND 1.
			if(KindOfGame.getInstance().kindOfGame==KindOfGame.KIND_OF_LEVEL){
				switch (KindOfGame.getInstance().levelOfPlay) {
				case KindOfGame.EASY:
					initTextLevel.setText("ROUND " +level);
					break;
				case KindOfGame.NORMAL:
					initTextLevel.setText("ROUND " +(level-9));
					break;
				case KindOfGame.HARD:
					initTextLevel.setText("ROUND " +(level-18));
					break;
				default:
					break;
				}
			}
			// Text alpha falls linearly: (4 - t) / 4, so 0.75 after 1 second.
			if(4-totalTimeLoadEggs>0)
			{
				initTextLevel.setAlpha((4-totalTimeLoadEggs)/4f);
			}else{
				initTextLevel.setAlpha(0);	
			}

			// Ends exactly where updateWoodLevel starts: at t = 4 the rope sits at 859 - 4 × 96 =
			// 475 px.
			ropeFirst.setPosition(160, 859 - totalTimeLoadEggs * 3*32);

			rope[0].setPosition(110, 960 - totalTimeLoadEggs * 3*32);
			rope[1].setPosition(240, 960 - totalTimeLoadEggs * 3*32);

			wood[0].setPosition(170, 844- totalTimeLoadEggs * 3*32);
			wood[1].setPosition(100, 884- totalTimeLoadEggs * 3*32);
			wood[2].setPosition(220, 884- totalTimeLoadEggs * 3*32);
			wood[3].setPosition(150, 934- totalTimeLoadEggs * 3*32);
			wood[4].setPosition(190, 984- totalTimeLoadEggs * 3*32);
			wood[5].setPosition(150, 1034- totalTimeLoadEggs * 3*32);
			wood[6].setPosition(170, 1084- totalTimeLoadEggs * 3*32);

			for(int i=0;i< matEgg.lengthRow;i++){
				for(int j=0;j<matEgg.lengthCol[level];j++){
					if(i%2==1){
						// At t = 4 the top row is at 30 - 1.55 - 3 - 12 = 13.45 m, the same as
						// updateMatrixEggLevel gives with no drop yet, so the handover has no
						// jump. Columns shift right by 9 - columns - offsetLeftWall metres to sit
						// between the walls.
						matEgg.matrixEgg[i][j].setPosition(j+1.5f+9-matEgg.lengthCol[level]-offsetLeftWall, 30-0.87f*i-1.55f-3-totalTimeLoadEggs*3);
					}
					else{
						matEgg.matrixEgg[i][j].setPosition(j+2+9-matEgg.lengthCol[level]-offsetLeftWall, 30-0.87f*i-1.55f-3 -totalTimeLoadEggs*3);
					}
					if(matEgg.matrixColor[i][j]==-1){
						matEgg.matrixEgg[i][j].setIgnoreUpdate(true);
						matEgg.matrixEgg[i][j].setActive(false);
						matEgg.matrixEgg[i][j].setVisible(false);
					}
					else if(matEgg.matrixColor[i][j] == 7){

						// Colour 7 cells stay shown; their tile depends on level and column, or on
						// fixed cells for level 26.
						matEgg.matrixEgg[i][j].setIgnoreUpdate(false);
						matEgg.matrixEgg[i][j].setActive(true);
						matEgg.matrixEgg[i][j].setVisible(true);

						if (level == 9) {
							if (j == 2) {
								matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(7);
							} else if (j == 3) {
								matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(11);
							} else if (j == 4) {
								matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(12);
							} else if (j == 5) {
								matEgg.matrixEgg[i][j].egg.setCurrentTileIndex(13);
							}
						} else if (level == 14) {
							matEgg.matrixEgg[i][j].egg.setCurrentTileIndex(7);
						} else if (level == 23 || level == 22) {
							matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(7);
						} else if (level == 24) {
							if (j == 4) {
								matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(7);
							} else if (j == 5) {
								matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(11);
							} else if (j == 6) {
								matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(12);
							} else if (j == 7) {
								matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(13);
							}
						} else if (level == 26) {
							matEgg.matrixEgg[2][3].egg.setCurrentTileIndex(7);
							matEgg.matrixEgg[2][4].egg.setCurrentTileIndex(7);
							matEgg.matrixEgg[3][1].egg.setCurrentTileIndex(8);
							matEgg.matrixEgg[3][4].egg.setCurrentTileIndex(12);
							matEgg.matrixEgg[3][7].egg.setCurrentTileIndex(12);
							matEgg.matrixEgg[3][8].egg.setCurrentTileIndex(13);
							matEgg.matrixEgg[4][0].egg.setCurrentTileIndex(12);
							matEgg.matrixEgg[4][1].egg.setCurrentTileIndex(13);
							matEgg.matrixEgg[4][6].egg.setCurrentTileIndex(7);
							matEgg.matrixEgg[4][7].egg.setCurrentTileIndex(8);
							matEgg.matrixEgg[6][1].egg.setCurrentTileIndex(12);
							matEgg.matrixEgg[6][2].egg.setCurrentTileIndex(13);
							matEgg.matrixEgg[6][5].egg.setCurrentTileIndex(8);
							matEgg.matrixEgg[6][6].egg.setCurrentTileIndex(9);
							matEgg.matrixEgg[7][1].egg.setCurrentTileIndex(7);
							matEgg.matrixEgg[7][2].egg.setCurrentTileIndex(8);
							matEgg.matrixEgg[7][6].egg.setCurrentTileIndex(12);
							matEgg.matrixEgg[7][7].egg.setCurrentTileIndex(13);
						} else if (level == 25) {
							matEgg.matrixEgg[6][1].egg.setCurrentTileIndex(11);
						}
					}else if(i%2==1){
						matEgg.matrixEgg[i][j].setActive(true);
						matEgg.matrixEgg[i][j].setVisible(true);
						matEgg.matrixEgg[i][j].setCurrentTielIndex(matEgg.matrixColor[i][j]);
					}
					else if(i==0)
					{
						matEgg.matrixEgg[i][j].setActive(true);
						matEgg.matrixEgg[i][j].setVisible(false);	
					}
					else if(i>0 && j==matEgg.lengthCol[level]){
						matEgg.matrixEgg[i][j].setActive(false);
						matEgg.matrixEgg[i][j].setVisible(false);
					}
					else{
						matEgg.matrixEgg[i][j].setActive(true);
						matEgg.matrixEgg[i][j].setVisible(true);
						matEgg.matrixEgg[i][j].setCurrentTielIndex(matEgg.matrixColor[i][j]);
					}

				}
			}
		} else {
			// After 4 seconds the intro ends, its timer resets for the next level and the round
			// text stops updating.
			isLoadMatrixEggLevel = false;
			totalTimeLoadEggs = 0;
			initTextLevel.setIgnoreUpdate(true);
		}
	}

	/**
	 * Regular stage layout each frame: base position minus drops, plus background shake and egg
	 * vibration, then visibility and tile by colour as in the intro.
	 */
	public void updateMatrixEggLevel(){
		for(int i=0;i< matEgg.lengthRow;i++){
			for(int j=0;j<matEgg.lengthCol[level];j++){
				if(i%2==1){
					// Drop frames move eggs 0.087 m each, and every finished drop one metre
					// through currentOffset.
					matEgg.matrixEgg[i][j].setPosition(j+1.5f+9-matEgg.lengthCol[level]-offsetLeftWall+randomx/32f+matEgg.matrixEgg[i][j].randomXVibrate/32f, 15-0.87f*i-1.55f-currentOffset- 0.087f*stepMoveDown -randomy/32f + matEgg.matrixEgg[i][j].randomYVibrate/32f);
				}
				else{
					matEgg.matrixEgg[i][j].setPosition(j+2+9-matEgg.lengthCol[level]-offsetLeftWall+randomx/32f+matEgg.matrixEgg[i][j].randomXVibrate/32f, 15-0.87f*i-1.55f -currentOffset- 0.087f*stepMoveDown -randomy/32f + matEgg.matrixEgg[i][j].randomYVibrate/32f);
				}
				if(matEgg.matrixColor[i][j]==-1){
					matEgg.matrixEgg[i][j].setIgnoreUpdate(true);
					matEgg.matrixEgg[i][j].setActive(false);
					matEgg.matrixEgg[i][j].setVisible(false);
				}
				else if(matEgg.matrixColor[i][j] == 7){

					matEgg.matrixEgg[i][j].setIgnoreUpdate(false);
					matEgg.matrixEgg[i][j].setActive(true);
					matEgg.matrixEgg[i][j].setVisible(true);

					if (level == 9) {
						if (j == 2) {
							matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(7);
						} else if (j == 3) {
							matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(11);
						} else if (j == 4) {
							matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(12);
						} else if (j == 5) {
							matEgg.matrixEgg[i][j].egg.setCurrentTileIndex(13);
						}
					} else if (level == 14) {
						matEgg.matrixEgg[i][j].egg.setCurrentTileIndex(7);
					} else if (level == 23 || level == 22) {
						matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(7);
					} else if (level == 24) {
						if (j == 4) {
							matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(7);
						} else if (j == 5) {
							matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(11);
						} else if (j == 6) {
							matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(12);
						} else if (j == 7) {
							matEgg.matrixEgg[i][j].egg .setCurrentTileIndex(13);
						}
					} else if (level == 26) {
						matEgg.matrixEgg[2][3].egg.setCurrentTileIndex(7);
						matEgg.matrixEgg[2][4].egg.setCurrentTileIndex(7);
						matEgg.matrixEgg[3][1].egg.setCurrentTileIndex(8);
						matEgg.matrixEgg[3][4].egg.setCurrentTileIndex(12);
						matEgg.matrixEgg[3][7].egg.setCurrentTileIndex(12);
						matEgg.matrixEgg[3][8].egg.setCurrentTileIndex(13);
						matEgg.matrixEgg[4][0].egg.setCurrentTileIndex(12);
						matEgg.matrixEgg[4][1].egg.setCurrentTileIndex(13);
						matEgg.matrixEgg[4][6].egg.setCurrentTileIndex(7);
						matEgg.matrixEgg[4][7].egg.setCurrentTileIndex(8);
						matEgg.matrixEgg[6][1].egg.setCurrentTileIndex(12);
						matEgg.matrixEgg[6][2].egg.setCurrentTileIndex(13);
						matEgg.matrixEgg[6][5].egg.setCurrentTileIndex(8);
						matEgg.matrixEgg[6][6].egg.setCurrentTileIndex(9);
						matEgg.matrixEgg[7][1].egg.setCurrentTileIndex(7);
						matEgg.matrixEgg[7][2].egg.setCurrentTileIndex(8);
						matEgg.matrixEgg[7][6].egg.setCurrentTileIndex(12);
						matEgg.matrixEgg[7][7].egg.setCurrentTileIndex(13);
					} else if (level == 25) {
						matEgg.matrixEgg[6][1].egg.setCurrentTileIndex(11);
					}
				}else if(i%2==1){
					matEgg.matrixEgg[i][j].setActive(true);
					matEgg.matrixEgg[i][j].setVisible(true);
					matEgg.matrixEgg[i][j].setCurrentTielIndex(matEgg.matrixColor[i][j]);
				}
				else if(i==0)
				{
					matEgg.matrixEgg[i][j].setActive(true);
					matEgg.matrixEgg[i][j].setVisible(false);	
				}
				else if(i>0 && j==matEgg.lengthCol[level]){
					matEgg.matrixEgg[i][j].setActive(false);
					matEgg.matrixEgg[i][j].setVisible(false);
				}
				else{
					matEgg.matrixEgg[i][j].setActive(true);
					matEgg.matrixEgg[i][j].setVisible(true);
					matEgg.matrixEgg[i][j].setCurrentTielIndex(matEgg.matrixColor[i][j]);
				}
			}
		}
	}

	/**
	 * Points the guide and arrow from the bow at the aim point and picks the bow frame and hand
	 * position from the angle.
	 */
	public void updateArrow() {
		
		try {
			// set arrow rotation
			float px = positionCenterEgg.x * 32 - pxLine;
			// px is positive when the aim point is left of the bow centre (200 px).
			float py = positionCenterEgg.y * 32 - pyLine;
			float pResult = (float) Math.sqrt(px * px + py * py);
			// Angle in degrees is -asin(px / r): aiming right of the bow gives a positive angle.
			float angle = (float) (-180f * (float) Math.asin(px / pResult) / Math.PI);

			// Rotates around a point 32 px below the top of the guide image.
			mBodyArrow.setRotationCenterY(ResourceManager.getInstance().mBodyArrowTRegion.getHeight() - 32);
			mBodyArrow.setRotation(angle);
			mBodyArrow.setScaleCenter(0, 0);
			// setScale Body arrow when zoom
			final float ratioSkew = (80 + pResult)
					/ ResourceManager.getInstance().mBodyArrowTRegion
							.getHeight();

			// The guide stretches to (80 + r) / image height, so it reaches past the aim point as
			// the drag grows.
			mBodyArrow.setScaleY(ratioSkew);

			// set scale arrow -> body arrow
			mArrow.setPosition(mBodyArrow.getX() - px / pResult * 32
					* ratioSkew, mBodyArrow.getY() - py / pResult * 32
					* ratioSkew);
			// The arrow head is placed along the same direction at 32 px × stretch beyond the
			// guide and turned by the same angle.
			mArrow.setRotationCenterY(ResourceManager.getInstance().mBodyArrowTRegion.getHeight() - 32);
			mArrow.setRotation(angle);

			// pick the bow frame from the aim angle
			currentRow = (int) (angle / 8);
			// Frame index is the angle divided by 8 and truncated, clamped to -6..6: 20° gives 2
			// and -50° gives -6.
			if (currentRow >= 6)
				currentTieldRow = 6;
			else {
				if (currentRow <= -6)
					currentTieldRow = -6;
				else
					currentTieldRow = currentRow;
			}

			// Negative frames reuse the positive images without mirroring; positive ones are
			// mirrored.
			if (currentTieldRow >= 0) {
				mBow.setCurrentTileIndex(currentTieldRow);
				mBow.setFlippedHorizontal(true);
			} else {
				mBow.setCurrentTileIndex(Math.abs(currentTieldRow));
				mBow.setFlippedHorizontal(false);
			}
			// Hand moves 3.5 px against the aim per frame step.
			mHand.setPosition(positionCenterEgg.x * 32 - currentTieldRow * 3.5f,
					positionCenterEgg.y * 32 - 23);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Hands the nest egg's colour to the bow when the flying copy comes down, and steers the shot
	 * toward the release target.
	 */
	public void updateCenterEggDynamic() {
		// left egg landed on the bow: hand its color to the center eggs
		if (mLeftEggDynamic.getVelocity().y < -2.5) {
			// Landing is detected by vertical velocity below -2.5 m/s; from the 2.8 m/s launch,
			// gravity takes about (2.8 + 2.5) / 9.8 ≈ 0.54 s.
			mLeftEggDynamic.setType(BodyDef.BodyType.StaticBody);
			mLeftEggDynamic.setPosition(positionLeftEgg.x + 1,positionLeftEgg.y );

			mLeftEggDynamic.setVisible(false);
			mLeftEggDynamic.itemMutil.setVisible(false);

			// Every aim slot takes the landed colour and item, so whichever slot is aimed at shows
			// the new egg.
			for (int i = 0; i < NUMBER_CENTER_EGG; i++) {
				if(mLeftEggDynamic.stateMulti!=NON_MULTI){
					mCenterEgg[i].hasMulti = true;
					mCenterEgg[i].stateMulti = mLeftEggDynamic.stateMulti;
				}
				mCenterEgg[i].setMulti();
				
				mCenterEgg[i].color = mLeftEggDynamic.color;
				
				if(mCenterEgg[i].color !=7){
					mCenterEgg[i].setCurrentTileIndex(mCenterEgg[i].color);
				}else{
					mCenterEgg[i].setCurrentTileIndex(7);
				}
			}
			// A bomb can be granted while the lowest egg sits below 10 m and no item is out; in
			// stage mode lastBird keeps its start value (0, 0).
			if(matEgg.matrixEgg[(int)lastBird.x][(int)lastBird.y].getPosition().y < 10 && !isMulti){
				mLeftEggDynamic.generateBomb();
			}
			// A bomb on the landed egg arms all slots and asks checkFireBom for the flash and
			// firing lock.
			if(mLeftEggDynamic.hasBom){
				mLeftEggDynamic.hasBom = false;
				for (int i = 0; i < NUMBER_CENTER_EGG; i++) {
					mCenterEgg[i].hasBom = true;
					triggerBom = true;
				}
			}
			
			// Item state on the flying copy is used up once copied to the slots.
			mLeftEggDynamic.stateMulti=NON_MULTI;
			// Shows the slot for the current aim.
			mCenterEgg[currentTieldRow + 6].setVisible(true);
		}
		// bounce off the walls
		if (isCollistWall == true) {
			isCollistWall = false;
			direct *= -1;
		}

		// center egg dynamic
		offsetWidth = pxTouchScene / 32 - (positionCenterEgg.x);
		// Target direction in metres from the bow centre, turned into a constant speed of 21 m/s.
		offsetHeight = pyTouchScene / 32 - (positionCenterEgg.y);

		final float resultVector = (float) Math.sqrt(offsetWidth * offsetWidth + offsetHeight * offsetHeight);
		// Velocity is set every frame while the shot flies, so gravity does not bend its path;
		// after a wall contact direct flips the horizontal part. Aiming at (200, 300) px gives
		// offsets (0, 7.975) m and velocity (0, 21).
		if (mCenterEggDynamic.getType() == BodyDef.BodyType.DynamicBody) {
			if(mCenterEggDynamic.color != 7){
				mCenterEggDynamic.setCurrentTielIndex(mCenterEggDynamic.color);
			}else{
				mCenterEggDynamic.setCurrentTielIndex(7);
			}
			mCenterEggDynamic.setVelocity(direct * 21	* offsetWidth / resultVector, 21f * offsetHeight / resultVector);
		}

	}

	/**
	 * Bomb blast: clears the landing cell and its hex neighbours, each with a firework burst,
	 * before updateMatrix runs.
	 */
	public void updateMatrixHasBom(int resultX, int resultY) {
		int indexBroken = 0;
		// Flips to the other effect pool; up to seven effects are used, starting at index 0.
		if (turnEffectBrokenFall == true) {
			turnEffectBrokenFall = false;
		} else {
			turnEffectBrokenFall = true;
		}

		// the hit egg
		matEgg.matrixEgg[resultX][resultY].setActive(false);
		matEgg.matrixEgg[resultX][resultY].setVisible(false);
		matEgg.matrixEgg[resultX][resultY].isFirework = false;
		matEgg.matrixEgg[resultX][resultY].firework.setPosition(-200, -200);
		// The landing cell's burst uses its colour before the cell is emptied.
		if (turnEffectBrokenFall) {
			effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
			effectBrokenFall.effect1[indexBroken].isFall = true;
			effectBrokenFall.effect1[indexBroken].isFirework = true;
			effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
			effectBrokenFall.effect1[indexBroken].color = matEgg.matrixColor[resultX][resultY];
			effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[resultX][resultY].getPosition().x * 32, matEgg.matrixEgg[resultX][resultY].getPosition().y * 32);
		} else {
			effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
			effectBrokenFall.effect2[indexBroken].isFall = true;
			effectBrokenFall.effect2[indexBroken].isFirework = true;
			effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
			effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor[resultX][resultY];
			effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[resultX][resultY].getPosition().x * 32, matEgg.matrixEgg[resultX][resultY].getPosition().y * 32);
		}
		matEgg.matrixColor[resultX][resultY] = -1;
		indexBroken++;

		// left neighbour
		if (resultY >= 1 && matEgg.matrixEgg[resultX][resultY - 1].isVisible()) {
			// Each neighbour is cleared only if it is visible and inside the grid; row-above
			// neighbours need resultX > 1, so row 0 is never cleared.
			matEgg.matrixEgg[resultX][resultY - 1].setActive(false);
			matEgg.matrixEgg[resultX][resultY - 1].setVisible(false);
			matEgg.matrixEgg[resultX][resultY - 1].isFirework = false;
			matEgg.matrixEgg[resultX][resultY - 1].firework.setPosition(-200, -200);
			if (turnEffectBrokenFall) {
				effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
				effectBrokenFall.effect1[indexBroken].isFall = true;
				effectBrokenFall.effect1[indexBroken].isFirework = true;
				effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
				effectBrokenFall.effect1[indexBroken].color = matEgg.matrixColor[resultX][resultY - 1];
				effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[resultX][resultY - 1].getPosition().x * 32, matEgg.matrixEgg[resultX][resultY - 1].getPosition().y * 32);
			} else {
				effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
				effectBrokenFall.effect2[indexBroken].isFall = true;
				effectBrokenFall.effect2[indexBroken].isFirework = true;
				effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
				effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor[resultX][resultY - 1];
				effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[resultX][resultY - 1].getPosition().x * 32, matEgg.matrixEgg[resultX][resultY - 1].getPosition().y * 32);
			}
			matEgg.matrixColor[resultX][resultY - 1] = -1;
			indexBroken++;
		}

		// right neighbour
		if (resultY < matEgg.lengthCol[level] - 1 && matEgg.matrixEgg[resultX][resultY + 1].isVisible()) {
			matEgg.matrixEgg[resultX][resultY + 1].setActive(false);
			matEgg.matrixEgg[resultX][resultY + 1].setVisible(false);
			matEgg.matrixEgg[resultX][resultY + 1].isFirework = false;
			matEgg.matrixEgg[resultX][resultY + 1].firework.setPosition(-200, -200);
			if (turnEffectBrokenFall) {
				effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
				effectBrokenFall.effect1[indexBroken].isFall = true;
				effectBrokenFall.effect1[indexBroken].isFirework = true;
				effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
				effectBrokenFall.effect1[indexBroken].color = matEgg.matrixColor[resultX][resultY + 1];
				effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[resultX][resultY + 1].getPosition().x * 32, matEgg.matrixEgg[resultX][resultY + 1].getPosition().y * 32);
			} else {
				effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
				effectBrokenFall.effect2[indexBroken].isFall = true;
				effectBrokenFall.effect2[indexBroken].isFirework = true;
				effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
				effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor[resultX][resultY + 1];
				effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[resultX][resultY + 1].getPosition().x * 32, matEgg.matrixEgg[resultX][resultY + 1].getPosition().y * 32);
			}
			matEgg.matrixColor[resultX][resultY + 1] = -1;
			indexBroken++;
		}

		// neighbour in the next row
		if (resultX < matEgg.lengthRow - 1 && matEgg.matrixEgg[resultX + 1][resultY].isVisible()) {
			matEgg.matrixEgg[resultX + 1][resultY].setActive(false);
			matEgg.matrixEgg[resultX + 1][resultY].setVisible(false);
			matEgg.matrixEgg[resultX + 1][resultY].isFirework = false;
			matEgg.matrixEgg[resultX + 1][resultY].firework.setPosition(-200, -200);
			if (turnEffectBrokenFall) {
				effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
				effectBrokenFall.effect1[indexBroken].isFall = true;
				effectBrokenFall.effect1[indexBroken].isFirework = true;
				effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
				effectBrokenFall.effect1[indexBroken].color = matEgg.matrixColor[resultX + 1][resultY];
				effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[resultX + 1][resultY].getPosition().x * 32, matEgg.matrixEgg[resultX + 1][resultY].getPosition().y * 32);
			} else {
				effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
				effectBrokenFall.effect2[indexBroken].isFall = true;
				effectBrokenFall.effect2[indexBroken].isFirework = true;
				effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
				effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor[resultX + 1][resultY];
				effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[resultX + 1][resultY].getPosition().x * 32, matEgg.matrixEgg[resultX + 1][resultY].getPosition().y * 32);
			}
			matEgg.matrixColor[resultX + 1][resultY] = -1;
			indexBroken++;
		}

		// neighbour in the previous row
		if (resultX > 1 && matEgg.matrixEgg[resultX - 1][resultY].isVisible()) {
			matEgg.matrixEgg[resultX - 1][resultY].setActive(false);
			matEgg.matrixEgg[resultX - 1][resultY].setVisible(false);
			matEgg.matrixEgg[resultX - 1][resultY].isFirework = false;
			matEgg.matrixEgg[resultX - 1][resultY].firework.setPosition(-200, -200);
			if (turnEffectBrokenFall) {
				effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
				effectBrokenFall.effect1[indexBroken].isFall = true;
				effectBrokenFall.effect1[indexBroken].isFirework = true;
				effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
				effectBrokenFall.effect1[indexBroken].color = matEgg.matrixColor[resultX - 1][resultY];
				effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[resultX - 1][resultY].getPosition().x * 32, matEgg.matrixEgg[resultX - 1][resultY].getPosition().y * 32);
			} else {
				effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
				effectBrokenFall.effect2[indexBroken].isFall = true;
				effectBrokenFall.effect2[indexBroken].isFirework = true;
				effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
				effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor[resultX - 1][resultY];
				effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[resultX - 1][resultY].getPosition().x * 32, matEgg.matrixEgg[resultX - 1][resultY].getPosition().y * 32);
			}
			matEgg.matrixColor[resultX - 1][resultY] = -1;
			indexBroken++;
		}

		// diagonal neighbours depend on the row parity
		if (resultX % 2 != 1) {
			// Diagonals follow the parity rule of checkSameColor: even rows use column +1, odd
			// rows column -1.
			if (resultX < matEgg.lengthRow - 1 && resultY < matEgg.lengthCol[level] - 1
					&& matEgg.matrixEgg[resultX + 1][resultY + 1].isVisible()) {
				matEgg.matrixEgg[resultX + 1][resultY + 1].setActive(false);
				matEgg.matrixEgg[resultX + 1][resultY + 1].setVisible(false);
				matEgg.matrixEgg[resultX + 1][resultY + 1].isFirework = false;
				matEgg.matrixEgg[resultX + 1][resultY + 1].firework.setPosition(-200, -200);
				if (turnEffectBrokenFall) {
					effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
					effectBrokenFall.effect1[indexBroken].isFall = true;
					effectBrokenFall.effect1[indexBroken].isFirework = true;
					effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
					effectBrokenFall.effect1[indexBroken].color = matEgg.matrixColor[resultX + 1][resultY + 1];
					effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[resultX + 1][resultY + 1].getPosition().x * 32, matEgg.matrixEgg[resultX + 1][resultY + 1].getPosition().y * 32);
				} else {
					effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
					effectBrokenFall.effect2[indexBroken].isFall = true;
					effectBrokenFall.effect2[indexBroken].isFirework = true;
					effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
					effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor[resultX + 1][resultY + 1];
					effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[resultX + 1][resultY + 1].getPosition().x * 32, matEgg.matrixEgg[resultX + 1][resultY + 1].getPosition().y * 32);
				}
				matEgg.matrixColor[resultX + 1][resultY + 1] = -1;
				indexBroken++;
			}
			if (resultX > 1 && resultY < matEgg.lengthCol[level] - 1
					&& matEgg.matrixEgg[resultX - 1][resultY + 1].isVisible()) {
				matEgg.matrixEgg[resultX - 1][resultY + 1].setActive(false);
				matEgg.matrixEgg[resultX - 1][resultY + 1].setVisible(false);
				matEgg.matrixEgg[resultX - 1][resultY + 1].isFirework = false;
				matEgg.matrixEgg[resultX - 1][resultY + 1].firework.setPosition(-200, -200);
				if (turnEffectBrokenFall) {
					effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
					effectBrokenFall.effect1[indexBroken].isFall = true;
					effectBrokenFall.effect1[indexBroken].isFirework = true;
					effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
					effectBrokenFall.effect1[indexBroken].color = matEgg.matrixColor[resultX - 1][resultY + 1];
					effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[resultX - 1][resultY + 1].getPosition().x * 32, matEgg.matrixEgg[resultX - 1][resultY + 1].getPosition().y * 32);
				} else {
					effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
					effectBrokenFall.effect2[indexBroken].isFall = true;
					effectBrokenFall.effect2[indexBroken].isFirework = true;
					effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
					effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor[resultX - 1][resultY + 1];
					effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[resultX - 1][resultY + 1].getPosition().x * 32, matEgg.matrixEgg[resultX - 1][resultY + 1].getPosition().y * 32);
				}
				matEgg.matrixColor[resultX - 1][resultY + 1] = -1;
				indexBroken++;
			}
		} else {
			// Odd-row diagonals: the lower-left and upper-left cells.
			if (resultX < matEgg.lengthRow - 1 && resultY >= 1
					&& matEgg.matrixEgg[resultX + 1][resultY - 1].isVisible()) {
				matEgg.matrixEgg[resultX + 1][resultY - 1].setActive(false);
				matEgg.matrixEgg[resultX + 1][resultY - 1].setVisible(false);
				matEgg.matrixEgg[resultX + 1][resultY - 1].isFirework = false;
				matEgg.matrixEgg[resultX + 1][resultY - 1].firework.setPosition(-200, -200);
				if (turnEffectBrokenFall) {
					effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
					effectBrokenFall.effect1[indexBroken].isFall = true;
					effectBrokenFall.effect1[indexBroken].isFirework = true;
					effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
					effectBrokenFall.effect1[indexBroken].color = matEgg.matrixColor[resultX + 1][resultY - 1];
					effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[resultX + 1][resultY - 1].getPosition().x * 32, matEgg.matrixEgg[resultX + 1][resultY - 1].getPosition().y * 32);
				} else {
					effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
					effectBrokenFall.effect2[indexBroken].isFall = true;
					effectBrokenFall.effect2[indexBroken].isFirework = true;
					effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
					effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor[resultX + 1][resultY - 1];
					effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[resultX + 1][resultY - 1].getPosition().x * 32, matEgg.matrixEgg[resultX + 1][resultY - 1].getPosition().y * 32);
				}
				matEgg.matrixColor[resultX + 1][resultY - 1] = -1;
				indexBroken++;
			}
			if (resultX > 1 && resultY >= 1 && matEgg.matrixEgg[resultX - 1][resultY - 1].isVisible()) {
				matEgg.matrixEgg[resultX - 1][resultY - 1].setActive(false);
				matEgg.matrixEgg[resultX - 1][resultY - 1].setVisible(false);
				matEgg.matrixEgg[resultX - 1][resultY - 1].isFirework = false;
				matEgg.matrixEgg[resultX - 1][resultY - 1].firework.setPosition(-200, -200);
				if (turnEffectBrokenFall) {
					effectBrokenFall.effect1[indexBroken].setIgnoreUpdate(false);
					effectBrokenFall.effect1[indexBroken].isFall = true;
					effectBrokenFall.effect1[indexBroken].isFirework = true;
					effectBrokenFall.effect1[indexBroken].firecrackers.setVisible(true);
					effectBrokenFall.effect1[indexBroken].color = matEgg.matrixColor[resultX - 1][resultY - 1];
					effectBrokenFall.effect1[indexBroken].setPosition(matEgg.matrixEgg[resultX - 1][resultY - 1].getPosition().x * 32, matEgg.matrixEgg[resultX - 1][resultY - 1].getPosition().y * 32);
				} else {
					effectBrokenFall.effect2[indexBroken].setIgnoreUpdate(false);
					effectBrokenFall.effect2[indexBroken].isFall = true;
					effectBrokenFall.effect2[indexBroken].isFirework = true;
					effectBrokenFall.effect2[indexBroken].firecrackers.setVisible(true);
					effectBrokenFall.effect2[indexBroken].color = matEgg.matrixColor[resultX - 1][resultY - 1];
					effectBrokenFall.effect2[indexBroken].setPosition(matEgg.matrixEgg[resultX - 1][resultY - 1].getPosition().x * 32, matEgg.matrixEgg[resultX - 1][resultY - 1].getPosition().y * 32);
				}
				matEgg.matrixColor[resultX - 1][resultY - 1] = -1;
				indexBroken++;
			}
		}
	}

	/**
	 * Counts down to the next egg mother run; on zero restarts at TIME_UPDATE_EGG_MOTHER and
	 * starts the run with the current colour count.
	 */
	public void updateEggMother(float pEpslapse){
		if(timeUpdateEggMother>0){
			timeUpdateEggMother-=pEpslapse;
		}
		else{
			timeUpdateEggMother=TIME_UPDATE_EGG_MOTHER;
			eggMother.registerEntityModifier(KindOfGame.getInstance().initNumEggEndless);
		}
	}

	/**
	 * True when the sprite overlaps an 8 × 8 px square centred on the body's position in pixels.
	 */
	public boolean checkCollist(AnimatedSprite entity1,Body entity2)
	{
		// A new Rectangle is built on each call only to serve as the collision shape.
		return entity1.collidesWith(new Rectangle(entity2.getPosition().x*32,entity2.getPosition().y*32,8,8,mEngine.getVertexBufferObjectManager()));
	}

	public void checkCollistWithEggMother(){
		//egg mother
		if(mCenterEggDynamic.bodyEgg.getType() == BodyDef.BodyType.DynamicBody && mCenterEggDynamic.isVisible() &&
				eggMother.bigEgg.getY()>150 && eggMother.smallEgg.isVisible())
		{
			// Checked only while the shot flies and is visible, the big egg is above y 150 and the
			// small egg is shown; a hit destroys the small egg and the shot with two bursts (slots
			// 0 and 1) and sends the mother away.
			if(checkCollist(eggMother.smallEgg,mCenterEggDynamic.bodyEgg)){
				SFXManager.playExplode();
				eggMother.bigEgg.setVisible(false);
				eggMother.smallEgg.setVisible(false);
				eggMother.registerMoveModifier();

				if(turnEffectBrokenFall==true){
					turnEffectBrokenFall = false;
				}else{
					turnEffectBrokenFall = true;
				}
				if(turnEffectBrokenFall){
					effectBrokenFall.effect1[0].setIgnoreUpdate(false);
					effectBrokenFall.effect1[0].isFall = true;
					effectBrokenFall.effect1[0].color=eggMother.smallEgg.getCurrentTileIndex();
					effectBrokenFall.effect1[0].setPosition(eggMother.smallEgg.getX(), eggMother.smallEgg.getY());
				}else{
					effectBrokenFall.effect2[0].setIgnoreUpdate(false);
					effectBrokenFall.effect2[0].isFall = true;
					effectBrokenFall.effect2[0].color=eggMother.smallEgg.getCurrentTileIndex();
					effectBrokenFall.effect2[0].setPosition(eggMother.smallEgg.getX(), eggMother.smallEgg.getY());
				}
				if(turnEffectBrokenFall){
					effectBrokenFall.effect1[1].setIgnoreUpdate(false);
					effectBrokenFall.effect1[1].isFall = true;
					effectBrokenFall.effect1[1].color=mCenterEggDynamic.color;
					effectBrokenFall.effect1[1].setPosition(mCenterEggDynamic.getPosition().x*32, mCenterEggDynamic.getPosition().y*32);
				}else{
					effectBrokenFall.effect2[1].setIgnoreUpdate(false);
					effectBrokenFall.effect2[1].isFall = true;
					effectBrokenFall.effect2[1].color=mCenterEggDynamic.color;
					effectBrokenFall.effect2[1].setPosition(mCenterEggDynamic.getPosition().x*32, mCenterEggDynamic.getPosition().y*32);
				}
				// The shot stops and hides, so processCollideEgg never places it in the grid.
				mCenterEggDynamic.setType(BodyDef.BodyType.StaticBody);
				mCenterEggDynamic.setVisible(false);
			}
		}

		// A run that ends with the big egg still visible hides it and adds one colour to the
		// endless palette; update stops calling this once seven colours are in play.
		if(eggMother.isFinishedModifier()==true && eggMother.bigEgg.isVisible()){
			eggMother.bigEgg.setVisible(false);
			KindOfGame.getInstance().initNumEggEndless++;
		}
	}

}
