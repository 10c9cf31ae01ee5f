/*
 * Starts from three stored endless plays. The first press counts to 4 and stays on the menu; a
 * later press shows a dialog and changes nothing. Back does not close the dialog and the negative
 * button leaves it locked. A second, separate dialog's positive button stores the unlock, and a
 * hard press then opens the loading scene without counting.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import rennovel.game.runtime.Managers.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The endless trial counter: with three plays stored the next press only counts, from four on a
 * press shows the unlock dialog and counts nothing; "Khong" and the back key leave it locked,
 * "Co" unlocks (stored) and the next press starts a game without counting.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessTrialTest
{
	private SharedPreferences mPrefs;

	/**
	 * In the preference "lockendlee", true means unlocked.
	 */
	private void assertMenu(final int pCount, final boolean pUnlocked)
	{
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertEquals(pCount, mPrefs.getInt("playendless", 0));
		assertEquals(pUnlocked, mPrefs.getBoolean("lockendlee", false));
	}

	@Test
	public void trialCounter()
	{
		mPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", 0);
		mPrefs.edit().putInt("playendless", 3).commit();
		final Driver driver = new Driver();
		// Easy endless on the fourth play only raises the stored count to 4; the scene stays on
		// the menu and no dialog opens.
		driver.choose(200, 290);
		assertMenu(4, false);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		driver.tap(150, 290);
		final AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(first.isShowing());
		assertMenu(4, false);
		// Back leaves the dialog showing, so it cannot be dismissed that way.
		first.onBackPressed();
		assertTrue(first.isShowing());
		first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		driver.waitSeconds(0.05f);
		assertFalse(first.isShowing());
		assertMenu(4, false);

		driver.tap(150, 210);
		final AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		// Each locked press builds a new dialog.
		assertNotSame(first, second);
		assertTrue(second.isShowing());
		second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		driver.waitSeconds(0.05f);
		assertFalse(second.isShowing());
		assertMenu(4, true);

		// Once unlocked, the press starts the game and leaves the count at 4, with hard's 5
		// colours.
		driver.tap(150, 130);
		assertEquals(SceneManager.SceneType.SCENE_LOADING, SceneManager.getInstance().getCurrentSceneType());
		assertEquals(4, mPrefs.getInt("playendless", 0));
		assertEquals(KindOfGame.HARD, KindOfGame.getInstance().levelOfPlay);
		assertEquals(5, KindOfGame.getInstance().initNumEggEndless);
	}
}
