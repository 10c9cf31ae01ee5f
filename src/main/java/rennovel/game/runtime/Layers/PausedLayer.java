/*
 * Shows the pause overlay: a dimmed full-screen backdrop and a panel holding a PAUSE label and a
 * resume button, parked above the screen at load. onShowLayer registers SlideIn to lower the panel
 * to the centre. The resume button calls onHideLayer, whose SlideOut raises it back and then asks
 * SceneManager to hide the layer. onUnloadLayer strips the layer, so onLoadLayer must run again
 * before the next show.
 */
package rennovel.game.runtime.Layers;

import rennovel.game.runtime.Input.GrowButton;
import rennovel.game.runtime.Managers.ResourceManager;
import rennovel.game.runtime.Managers.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class PausedLayer extends ManagedLayer
{
	public static final int CENTER_WIDTH = 160;
	public static final int CENTER_HEIGHT = 240;

	private static final PausedLayer INSTANCE = new PausedLayer();

	private Text mMainText;

	public static PausedLayer getInstance()
	{
		return INSTANCE;
	}

	public Sprite tablenotify;

	@Override
	public void onLoadLayer()
	{
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);

		final Rectangle fadableBGRect = new Rectangle(CENTER_WIDTH,
				CENTER_HEIGHT, 320,
				480, ResourceManager.getInstance().mVBOM);
		fadableBGRect.setColor(0f, 0f, 0f, 0.8f);

		this.attachChild(fadableBGRect);

		// Starts just above the visible area
		this.tablenotify = new Sprite(CENTER_WIDTH, ResourceManager
				.getInstance().tablenotifyTRegion.getHeight()
				/ 2 + 480, ResourceManager
				.getInstance().tablenotifyTRegion,
				ResourceManager.getInstance().mVBOM);
		this.attachChild(tablenotify);

		// Main text
		mMainText = new Text(0, 0,
				ResourceManager.getInstance().fontDefault, "PAUSE",
				ResourceManager.getInstance().mVBOM);

		// Caps the label at 100 units wide without enlarging it; the text never changes, so this
		// scale is set only once.
		mMainText.setScale(Math.min(100 / mMainText.getWidth(), 1 ));
		mMainText.setPosition(50, 110);
		mMainText.setAnchorCenterX(0.0f);
		mMainText.setColor(1, 1, 0);

		this.tablenotify.attachChild(mMainText);

		// Resume Level Button
		GrowButton ResumeLevelButton = new GrowButton(
				ResourceManager.getInstance().tablenotifyTRegion
						.getWidth() / 2, 68,
				ResourceManager.getInstance().gameLevelLayerButtonResumeTR)
		{
			@Override
			public void onClick()
			{
				// Resuming only starts the slide-out; the layer is hidden when the panel is back
				// above the screen.
				PausedLayer.getInstance().onHideLayer();
			}
		};

		// Half the panel width centres the button horizontally, 68 units above the panel's bottom
		// edge.
		this.tablenotify.attachChild(ResumeLevelButton);
		registerTouchArea(ResumeLevelButton);
	}

	@Override
	public void onUnloadLayer()
	{
		// Drops the backdrop, the panel, this layer's link to its parent, any running slide
		// handler and the button's touch area.
		detachChildren();
		detachSelf();
		clearEntityModifiers();
		clearChildScene();
		clearUpdateHandlers();
		clearTouchAreas();
	}

	@Override
	public void onShowLayer()
	{
		// Slide-in starts from the panel's current Y, which is above the screen after load or a
		// finished slide-out.
		PausedLayer.getInstance().registerUpdateHandler(SlideIn);
	}

	IUpdateHandler SlideIn = new IUpdateHandler()
	{

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			// Falls at 3000 units per second and is clamped at 240 so it stops exactly at the
			// screen centre.
			if (tablenotify.getY() > CENTER_HEIGHT)
			{
				tablenotify.setY(Math.max(tablenotify.getY() - 3000.0f * pSecondsElapsed,
						CENTER_HEIGHT));
			}
			else
			{
				PausedLayer.getInstance().unregisterUpdateHandler(this);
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
			// The rest point is the panel's load position, so SlideIn on the next show starts
			// fully off screen.
			if (tablenotify.getY() < ResourceManager.getInstance().tablenotifyTRegion.getHeight() / 2
					+ 480)
			{
				tablenotify.setY(Math.min(tablenotify.getY() + 3000.0f * pSecondsElapsed,
						ResourceManager.getInstance().tablenotifyTRegion.getHeight() / 2 + 480));
			}
			else
			{
				// Hiding is requested only once the panel is back above the screen, so the rise
				// stays visible while the layer is still shown.
				SceneManager.getInstance().hideLayer();
				PausedLayer.getInstance().unregisterUpdateHandler(this);
			}
		}

		@Override
		public void reset()
		{
		}
	};
}
