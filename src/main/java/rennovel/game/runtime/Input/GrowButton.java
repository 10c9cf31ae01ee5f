/*
 * A sprite button that scales up to 1.2 while a touch that started on it is inside its bounds, and
 * calls onClick only when that touch lifts inside; onClick does nothing here and is meant to be
 * overridden.
 */
package rennovel.game.runtime.Input;

import rennovel.game.runtime.Managers.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Layer button: grows while pressed and clicks when the touch is released on it.
 */
public class GrowButton extends Sprite
{
	private static final float GROWN_SCALE = 1.2f;

	private boolean mIsPressed = false;

	public GrowButton(final float pX, final float pY, final ITextureRegion pTextureRegion)
	{
		super(pX, pY, pTextureRegion, ResourceManager.getInstance().mVBOM);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// Local coordinates run from 0 to the sprite's size, so a point such as x = -3 counts as
		// off the button.
		final boolean isInside = pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth()
				&& pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight();
		if (pSceneTouchEvent.isActionDown())
		{
			mIsPressed = true;
		}
		else if (pSceneTouchEvent.isActionUp())
		{
			// A release clicks only after a down on this button; the flag is then cleared either
			// way, so a later up with no new down cannot click.
			if (mIsPressed && isInside)
			{
				onClick();
			}
			mIsPressed = false;
		}
		// Recomputed on every event, so dragging off shrinks the button back to 1 and dragging
		// back on grows it again while the press lasts.
		setScale(mIsPressed && isInside ? GROWN_SCALE : 1f);
		return true;
	}

	public void onClick()
	{
	}
}
