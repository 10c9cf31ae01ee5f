/*
 * Presses back on the menu, on the loading scene and in the game, and checks that each time the
 * scene stays the same and the activity keeps running.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import rennovel.game.runtime.Managers.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest
{
	@Test
	public void theBackKeyLeavesEachSceneRunning()
	{
		final Driver driver = new Driver();
		driver.back();
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());

		driver.choose(290, 290);
		driver.back();
		assertEquals(SceneManager.SceneType.SCENE_LOADING, SceneManager.getInstance().getCurrentSceneType());

		// After 6.5 s the game is on and the board is still dropping; 0.5 s after back, egg [1][0]
		// has moved by more than 1, so the game kept updating.
		driver.waitSeconds(6.5f);
		final float y = driver.game().matEgg.matrixEgg[1][0].egg.getY();
		driver.back();
		driver.waitSeconds(0.5f);
		assertEquals(SceneManager.SceneType.SCENE_GAME, SceneManager.getInstance().getCurrentSceneType());
		assertNotEquals("the layout still drops in", y, driver.game().matEgg.matrixEgg[1][0].egg.getY(), 1);
		assertFalse(driver.mActivity.isFinishing());
	}
}
