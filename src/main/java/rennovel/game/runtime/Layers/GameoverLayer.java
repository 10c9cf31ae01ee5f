package rennovel.game.runtime.Layers;

import rennovel.game.runtime.GameLevel.Element.CurrentLevel;
import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Input.GrowButton;
import rennovel.game.runtime.KindOfGame;
import rennovel.game.runtime.Managers.ResourceManager;
import rennovel.game.runtime.Managers.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * Singleton overlay shown at game over, a dimmed backdrop with a panel that slides down from above
 * the screen to centre and back up when hidden.
 */
public class GameoverLayer extends ManagedLayer
{
	public static final int CENTER_WIDTH = 160;
	public static final int CENTER_HEIGHT = 240;

	private static final GameoverLayer INSTANCE = new GameoverLayer();

	/**
	 * Stays true until Replay is clicked, which sets it false while the slide-out starts; nothing
	 * in this class sets it back to true.
	 */
	public boolean isEndgame = true;

	private Text mMainText;
	private Text mScoreText;
	private Text mHighScoreText;

	public GameoverLayer()
	{
	}
	public static GameoverLayer getInstance()
	{
		return INSTANCE;
	}

	public Sprite tablenotify;

	@Override
	public void onLoadLayer()
	{
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

		final Rectangle fadableBGRect = new Rectangle(CENTER_WIDTH,
				CENTER_HEIGHT, 320,
				480,
				ResourceManager.getInstance().mVBOM);
		fadableBGRect.setColor(0f, 0f, 0f, 0.8f);

		this.attachChild(fadableBGRect);

		// Starts just above the visible area
		this.tablenotify = new Sprite(CENTER_WIDTH, 480
				+ ResourceManager.getInstance().tablenotifyTRegion
						.getHeight() / 2,
				ResourceManager.getInstance().tablenotifyTRegion,
				ResourceManager.getInstance().mVBOM);
		this.attachChild(tablenotify);

		// Replay Level Button
		GrowButton ReplayLevelButton = new GrowButton(
				ResourceManager.getInstance().tablenotifyTRegion.getWidth() / 2, 60,
				ResourceManager.getInstance().gameLevelLayerButtonReplayLevelTR)
		{
			@Override
			public void onClick()
			{
				GameoverLayer.getInstance().onHideLayer();
				GameoverLayer.getInstance().isEndgame = false;
			}
		};

		this.tablenotify.attachChild(ReplayLevelButton);
		registerTouchArea(ReplayLevelButton);

		// Main text
		mMainText = new Text(0, 0,
				ResourceManager.getInstance().fontDefault, "GAME OVER !",
				ResourceManager.getInstance().mVBOM);
		// Shrinks the title so it is at most 160 wide and never enlarges it: a 200-wide text
		// scales by 0.8, a 100-wide text keeps scale 1.
		mMainText.setScale(Math.min(160 / mMainText.getWidth(), 1 ));
		mMainText.setPosition(30, 135);
		mMainText.setAnchorCenterX(0.0f);
		mMainText.setColor(1, 1, 0);

		this.tablenotify.attachChild(mMainText);

		// Score text, with room for "SCORE : " and any score up to ten digits
		mScoreText = new Text(0, 0,
				ResourceManager.getInstance().fontDefault, "SCORE: ******", 18,
				ResourceManager.getInstance().mVBOM);
		mScoreText.setAnchorCenterX(0.0f);
		mScoreText.setScale(Math.min(120 / mScoreText.getWidth(), 1 ));
		mScoreText.setPosition(40, 110);
		mScoreText.setColor(0.8f, 0.8f, 0);

		this.tablenotify.attachChild(mScoreText);

		// High score text, with room for "HIGHSCORE : " and ten digits
		mHighScoreText = new Text(0, 0,
				ResourceManager.getInstance().fontDefault, "HIGHSCORE: ******", 22,
				ResourceManager.getInstance().mVBOM);
		mHighScoreText.setAnchorCenterX(0.0f);
		mHighScoreText.setScale(Math.min(120 / mHighScoreText.getWidth(), 1 ));
		mHighScoreText.setPosition(40, 90);
		mHighScoreText.setColor(0.8f, 0.8f, 0);

		this.tablenotify.attachChild(mHighScoreText);

	}

	@Override
	public void onUnloadLayer()
	{
	}

	@Override
	public void onShowLayer()
	{
		// The slide-in runs from wherever the panel is, so it must already sit above 240, as it
		// does after load or after a finished slide-out.
		GameoverLayer.getInstance().registerUpdateHandler(SlideIn);
		mScoreText.setText("SCORE : " + CurrentLevel.getInstance().score);
		// Rescaled after setText because the width changes with the digit count; the limit here is
		// 110, not the 120 used at load.
		mScoreText.setScale(Math.min(110 / mScoreText.getWidth(), 1 ));
		// Only KIND_OF_LEVEL reads the level high score; every other value reads the endless high
		// score.
		if(KindOfGame.getInstance().kindOfGame == KindOfGame.KIND_OF_LEVEL)
			mHighScoreText.setText("HIGHSCORE : " + UserData.getInstance().getMaxHighScoreLevel());
		else
			mHighScoreText.setText("HIGHSCORE : " + UserData.getInstance().getMaxHighScoreEndless());
		mHighScoreText.setScale(Math.min(120 / mHighScoreText.getWidth(), 1 ));
	}

	IUpdateHandler SlideIn = new IUpdateHandler()
	{

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			// The panel moves down 3000 units per second and is clamped at 240, the screen centre,
			// so it never overshoots; at 60 fps each frame moves it about 50.
			if (tablenotify.getY() > CENTER_HEIGHT)
			{
				tablenotify.setY(Math.max(tablenotify.getY() - 3000.0f * pSecondsElapsed,
						CENTER_HEIGHT));
			}
			else
			{
				// Removes itself once at rest so the panel no longer changes and the handler does
				// not stay registered.
				GameoverLayer.getInstance().unregisterUpdateHandler(this);
			}
		}

		@Override
		public void reset()
		{
		}
	};

	@Override
	public void onHideLayer()
	{
		// The layer is hidden only once the slide-out finishes, not in this call.
		registerUpdateHandler(SlideOut);
	}

	IUpdateHandler SlideOut = new IUpdateHandler()
	{

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			// The rest point above the screen is 480 plus half the panel height, the same spot the
			// panel starts from at load, so the next slide-in begins off screen.
			if (tablenotify.getY() < ResourceManager.getInstance().tablenotifyTRegion.getHeight() / 2
					+ 480)
			{
				tablenotify.setY(Math.min(tablenotify.getY() + 3000.0f * pSecondsElapsed,
						ResourceManager.getInstance().tablenotifyTRegion.getHeight() / 2 + 480));
			}
			else
			{
				// The layer is hidden first and this handler removed after, the reverse of
				// PassLevelLayer.
				SceneManager.getInstance().hideLayer();
				GameoverLayer.getInstance().unregisterUpdateHandler(this);
			}
		}

		@Override
		public void reset()
		{
		}
	};
}
