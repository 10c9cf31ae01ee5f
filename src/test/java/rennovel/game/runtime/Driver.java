package rennovel.game.runtime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;

import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Managers.SFXManager;
import rennovel.game.runtime.Managers.SceneManager;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the game the way the host does: launches ShootingEggActivity, touches its render view in
 * scene units, lets the main looper's clock run and prints what the screen holds.
 */
public class Driver
{
	public final ActivityController<ShootingEggActivity> mController;
	public final ShootingEggActivity mActivity;

	public Driver()
	{
		// setup() runs create, start and resume, so the engine and the menu scene exist on return.
		mController = Robolectric.buildActivity(ShootingEggActivity.class).setup();
		mActivity = mController.get();
	}

	public void waitSeconds(final float pSeconds)
	{
		// The main looper's clock is paused; this advances it and runs what falls due. The time is
		// rounded to whole ms: 1/60 s becomes 17 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	public void touch(final int pAction, final float pX, final float pY)
	{
		final View view = mActivity.getRenderView();
		// The render view may not be laid out under Robolectric and reports size 0; the camera
		// size is then used, so a scene point maps one to one.
		final float w = view.getWidth() > 0 ? view.getWidth() : ShootingEggActivity.CAMERA_WIDTH;
		final float h = view.getHeight() > 0 ? view.getHeight() : ShootingEggActivity.CAMERA_HEIGHT;
		final long now = SystemClock.uptimeMillis();
		// Scene y counts up from the bottom and view y counts down from the top. With h = 480,
		// scene y 300 becomes view y 180.
		final MotionEvent event = MotionEvent.obtain(now, now, pAction,
				pX * w / ShootingEggActivity.CAMERA_WIDTH, (ShootingEggActivity.CAMERA_HEIGHT - pY) * h / ShootingEggActivity.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		// Recycled once dispatched; the event must not be kept after this.
		event.recycle();
	}

	/** A press and a release 0.05 s later, at one point. */
	public void tap(final float pX, final float pY)
	{
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		waitSeconds(0.05f);
		touch(MotionEvent.ACTION_UP, pX, pY);
		waitSeconds(0.05f);
	}

	/** From the main menu: Play, the kind at pKindY (290 stomped, 200 endless), the difficulty at pLevelY (290 easy, 210 normal, 130 hard). */
	public void choose(final float pKindY, final float pLevelY)
	{
		tap(260, 360);
		tap(160, pKindY);
		waitSeconds(0.1f);
		tap(150, pLevelY);
	}

	public GameScene game()
	{
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	public void back()
	{
		// Both down and up are sent, as a real key press would; the activity acts on the down.
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitSeconds(0.05f);
	}

	public void step(final String pStep)
	{
		// Words are split on whitespace. A missing argument throws ArrayIndexOutOfBoundsException,
		// and a bad number throws NumberFormatException.
		final String[] word = pStep.trim().split("\\s+");
		if (word[0].equals("tap"))
			tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
		else if (word[0].equals("wait"))
			waitSeconds(Float.parseFloat(word[1]));
		else if (word[0].equals("back"))
			back();
		else
			throw new IllegalArgumentException("unknown step: " + pStep);
	}

	/** Empties every row below the ceiling, as when the last eggs of a round are broken. */
	public static void clearEggs(final GameScene pGame)
	{
		// Row 0 is the ceiling and is left alone; only the colour grid is written.
		for (int i = 1; i < pGame.matEgg.lengthRow; i++)
			for (int j = 0; j < pGame.matEgg.lengthColMax; j++)
				pGame.matEgg.matrixColor[i][j] = -1;
	}

	/** Plays of the SFXManager sound field pName, or of all its sounds when pName is null. */
	public static int plays(final String pName) throws ReflectiveOperationException
	{
		int plays = 0;
		for (final Field field : SFXManager.class.getDeclaredFields())
		{
			// Read with get(null), so every Sound field of SFXManager must be static. A name that
			// matches nothing gives 0, not an error.
			if (field.getType() == Sound.class && (pName == null || field.getName().equals(pName)))
			{
				field.setAccessible(true);
				plays += ((Sound) field.get(null)).getPlayCount();
			}
		}
		return plays;
	}

	/** What the next start reads: a fresh UserData on the same preferences. */
	public UserData restartedUserData() throws ReflectiveOperationException
	{
		// The private constructor is called directly, so the singleton stays untouched while the
		// fresh instance reads the stored preferences.
		final Constructor<UserData> constructor = UserData.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		final UserData fresh = constructor.newInstance();
		fresh.init(mActivity);
		return fresh;
	}

	/** The scene type, the layer shown, the banner, a dialog, then every text and sprite on screen. */
	public String screen()
	{
		final SceneManager manager = SceneManager.getInstance();
		final StringBuilder out = new StringBuilder();
		out.append("scene ").append(manager.getCurrentSceneType());
		if (manager.currentLayer != null)
			out.append(", layer ").append(manager.currentLayer.getClass().getSimpleName());
		// Only VISIBLE counts as on; GONE and INVISIBLE both print off.
		out.append(", banner ").append(mActivity.getAdView().getVisibility() == View.VISIBLE ? "on" : "off");
		if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
			out.append(", dialog shown");
		out.append('\n');
		describe(manager.getCurrentScene(), out);
		return out.toString();
	}

	private static void describe(final IEntity pEntity, final StringBuilder pOut)
	{
		// A hidden entity hides its whole subtree, child scene included.
		if (!pEntity.isVisible())
			return;
		final float[] c = pEntity.getSceneCenterCoordinates();
		// Only the printing depends on the centre lying within the camera; children of an
		// off-screen entity are still visited.
		final boolean onScreen = c[0] >= 0 && c[0] <= ShootingEggActivity.CAMERA_WIDTH && c[1] >= 0 && c[1] <= ShootingEggActivity.CAMERA_HEIGHT;
		if (onScreen && pEntity instanceof Text)
			pOut.append(String.format(Locale.ROOT, "  text \"%s\" at (%.0f, %.0f)%n", ((Text) pEntity).getText(), c[0], c[1]));
		else if (onScreen && pEntity instanceof Sprite)
		{
			pOut.append(String.format(Locale.ROOT, "  sprite %s", ((Sprite) pEntity).getTextureRegion().getAssetPath()));
			if (pEntity instanceof AnimatedSprite)
				pOut.append(" tile ").append(((AnimatedSprite) pEntity).getCurrentTileIndex());
			pOut.append(String.format(Locale.ROOT, " at (%.0f, %.0f)%n", c[0], c[1]));
		}
		for (int i = 0; i < pEntity.getChildCount(); i++)
			describe(pEntity.getChildByIndex(i), pOut);
		// A shown layer is a child scene, so its lines come after the scene's own entities.
		if (pEntity instanceof Scene && ((Scene) pEntity).getChildScene() != null)
			describe(((Scene) pEntity).getChildScene(), pOut);
	}
}
