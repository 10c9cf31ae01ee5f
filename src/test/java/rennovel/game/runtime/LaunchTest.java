/*
 * Starts the app through the test driver and checks the first screen: the menu scene with the
 * banner, the two backgrounds and the play and more-game sprites at fixed places, then that the
 * play button's horizontal scale changes within 0.3 s.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import rennovel.game.runtime.Managers.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void theLaunchShowsTheMainMenuWithTheBanner()
	{
		final Driver driver = new Driver();
		final String screen = driver.screen();
		// startsWith pins the header line, so the menu must be the first thing described and not
		// merely present somewhere.
		assertTrue(screen, screen.startsWith("scene SCENE_MENU, banner on\n"));
		assertTrue(screen, screen.contains("sprite gfx/menu/backgroundsecond.png at (160, 240)"));
		assertTrue(screen, screen.contains("sprite gfx/menu/backgroundfirst.png at (160, 240)"));
		assertTrue(screen, screen.contains("sprite gfx/menu/play.png at (260, 360)"));
		assertTrue(screen, screen.contains("sprite gfx/menu/moregame.png at (260, 150)"));

		final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		final float scale = menu.playGame.getScaleX();
		driver.waitSeconds(0.3f);
		// With a delta of 0.01 the scale must move by more than that; an unchanged or barely
		// changing scale fails.
		assertNotEquals("Play pulses", scale, menu.playGame.getScaleX(), 0.01f);
	}
}
