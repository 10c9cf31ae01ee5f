/*
 * Checks the ad banner across scene changes: visible on the menu and still while loading after a
 * game is chosen, gone once the game scene is current at 6.5 s, and visible again when a newly
 * created menu scene is set.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;

import android.view.View;

import rennovel.game.runtime.Managers.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneSwitchTest
{
	@Test
	public void theBannerShowsOnTheMenuAndHidesInTheGame()
	{
		final Driver driver = new Driver();
		final View banner = driver.mActivity.getAdView();
		assertEquals(View.VISIBLE, banner.getVisibility());

		driver.choose(290, 290);
		assertEquals(View.VISIBLE, banner.getVisibility());
		driver.waitSeconds(6.5f);
		assertEquals(SceneManager.SceneType.SCENE_GAME, SceneManager.getInstance().getCurrentSceneType());
		assertEquals(View.GONE, banner.getVisibility());

		// setScene is handed a freshly created menu scene, not the one shown at launch, and the
		// banner must still come back.
		SceneManager.getInstance().menuScene = new MainMenuScene();
		SceneManager.getInstance().menuScene.createScene();
		SceneManager.getInstance().setScene(SceneManager.SceneType.SCENE_MENU);
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
