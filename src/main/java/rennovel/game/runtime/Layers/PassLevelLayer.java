/*
 * Shows the level-complete overlay: a dimmed full-screen backdrop plus a panel that carries the
 * round title, score, level high score and a next-level button. onLoadLayer builds it all once,
 * with the panel parked above the screen. onShowLayer refreshes the texts and registers SlideIn to
 * lower the panel to the centre. The button calls onHideLayer, whose SlideOut raises the panel
 * back and only then asks SceneManager to hide the layer.
 */
package rennovel.game.runtime.Layers;

import rennovel.game.runtime.GameLevel.Element.CurrentLevel;
import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Input.GrowButton;
import rennovel.game.runtime.Managers.ResourceManager;
import rennovel.game.runtime.Managers.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class PassLevelLayer extends ManagedLayer
{
	public static final int CENTER_WIDTH = 160;
	public static final int CENTER_HEIGHT = 240;

	private static final PassLevelLayer INSTANCE = new PassLevelLayer();
	/**
	 * Set to true by the next-level button and never cleared anywhere in this class.
	 */
	public boolean mIsGoingToNextLevel = false;

	private Text mMainText;
	private Text mScoreText;
	private Text mHighScoreText;

	public static PassLevelLayer getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Parent of the button and all three texts, so their positions are offsets within the panel
	 * and they move with it during both slides.
	 */
	public Sprite tablenotify;

	@Override
	public void onLoadLayer()
	{
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

		// Spans the full 320 by 480 area centred at (160, 240); alpha 0.8 leaves the game faintly
		// visible behind the panel.
		final Rectangle fadableBGRect = new Rectangle(CENTER_WIDTH,
				CENTER_HEIGHT, 320,
				480,
				ResourceManager.getInstance().mVBOM);
		fadableBGRect.setColor(0f, 0f, 0f, 0.8f);

		this.attachChild(fadableBGRect);

		// Starts just above the visible area
		this.tablenotify = new Sprite(CENTER_WIDTH, 480
				+ ResourceManager.getInstance().tablenotifyTRegion
						.getHeight()
						/ 2,
				ResourceManager.getInstance().tablenotifyTRegion,
				ResourceManager.getInstance().mVBOM);
		this.attachChild(tablenotify);

		// Next Level Button
		GrowButton NextLevelButton = new GrowButton(
				ResourceManager.getInstance().tablenotifyTRegion.getWidth() / 2, 63,
				ResourceManager.getInstance().gameLevelLayerButtonNextLevelTR)
		{

			@Override
			public void onClick()
			{
				PassLevelLayer.getInstance().onHideLayer();
				// onHideLayer has only registered SlideOut at this point, so the flag is already
				// true while the panel is still rising.
				mIsGoingToNextLevel = true;
			}
		};

		this.tablenotify.attachChild(NextLevelButton);
		registerTouchArea(NextLevelButton);

		// Main text
		mMainText = new Text(0, 0,
				ResourceManager.getInstance().fontDefault, "ROUND ** SUCCESS!",
				ResourceManager.getInstance().mVBOM);
		// Shrinks the title to at most 180 units wide and never enlarges it: a 240-unit title gets
		// scale 0.75, a 150-unit one keeps scale 1.
		mMainText.setScale(Math.min(180 / mMainText.getWidth(), 1 ));
		mMainText.setPosition(20, 135);
		// Anchor x of 0 makes x = 20 the text's left edge, so a longer title extends to the right.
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
		// Slide-in starts from the panel's current Y, which is above the screen on first show and
		// after each completed slide-out.
		PassLevelLayer.getInstance().registerUpdateHandler(SlideIn);

		// No capacity is passed for mMainText, so its 17-character placeholder sets the room; the
		// 15 fixed characters leave space for a level of up to two digits.
		mMainText.setText("ROUND " + CurrentLevel.getInstance().level
				+ " SUCCESS!");
		mMainText.setScale(Math.min(180 / mMainText.getWidth(), 1 ));

		mScoreText.setText("SCORE : " + CurrentLevel.getInstance().score);
		// Recomputed after each setText because the width depends on how many digits the score
		// has.
		mScoreText.setScale(Math.min(110 / mScoreText.getWidth(), 1 ));

		mHighScoreText.setText("HIGHSCORE : " + UserData.getInstance().getMaxHighScoreLevel());
		mHighScoreText.setScale(Math.min(110 / mHighScoreText.getWidth(), 1 ));
	}

	IUpdateHandler SlideIn = new IUpdateHandler()
	{
		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			// Same slide as the other overlays: 3000 units per second downward, clamped at 240.
			if (tablenotify.getY() > CENTER_HEIGHT)
			{
				// At 60 frames per second pSecondsElapsed is about 0.0167, so each frame lowers
				// the panel about 50 units, and Math.max stops it at exactly 240.
				tablenotify.setY(Math.max(tablenotify.getY() - 3000.0f * pSecondsElapsed,
						CENTER_HEIGHT));
			}
			else
			{
				PassLevelLayer.getInstance().unregisterUpdateHandler(this);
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
		registerUpdateHandler(SlideOut);
	}

	IUpdateHandler SlideOut = new IUpdateHandler()
	{

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			// Stops at 480 plus half the panel height, fully above the visible area and equal to
			// the start position from load.
			if (tablenotify.getY() < ResourceManager.getInstance().tablenotifyTRegion.getHeight() / 2
					+ 480)
			{
				tablenotify.setY(Math.min(tablenotify.getY() + 3000.0f * pSecondsElapsed,
						ResourceManager.getInstance().tablenotifyTRegion.getHeight() / 2 + 480));
			}
			else
			{
				// Once the handler is removed, the panel stays at its load height, ready for the
				// next onShowLayer.
				PassLevelLayer.getInstance().unregisterUpdateHandler(this);
				SceneManager.getInstance().hideLayer();
			}
		}

		@Override
		public void reset()
		{
		}
	};
}
