/*
 * Walks the menu by taps: play replaces the play and more-game buttons with two kind buttons, and
 * the upper kind sets the kind to level and, after a short wait, shows three difficulty buttons
 * stacked 80 pixels apart.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	@Test
	public void playShowsTheKindsAndAKindShowsItsDifficulties()
	{
		final Driver driver = new Driver();
		driver.tap(260, 360);
		String screen = driver.screen();
		assertFalse(screen, screen.contains("play.png"));
		assertFalse(screen, screen.contains("moregame.png"));
		// Both kinds use one texture; tile 1 sits at y 200 and tile 0 at y 290, so the next tap at
		// (160, 290) picks tile 0.
		assertTrue(screen, screen.contains("sprite gfx/menu/choosekind.png tile 1 at (160, 200)"));
		assertTrue(screen, screen.contains("sprite gfx/menu/choosekind.png tile 0 at (160, 290)"));

		// The release and three frames: the difficulty buttons wait for the fifth frame.
		driver.tap(160, 290);
		screen = driver.screen();
		assertFalse(screen, screen.contains("choosekind.png"));
		assertFalse(screen, screen.contains("level.png"));
		// The kind is already set at the tap, before any difficulty button is on screen.
		assertEquals(KindOfGame.KIND_OF_LEVEL, KindOfGame.getInstance().kindOfGame);

		// Right after the tap neither kinds nor difficulties show; 0.05 s is enough for the
		// difficulty buttons to appear.
		driver.waitSeconds(0.05f);
		screen = driver.screen();
		assertTrue(screen, screen.contains("sprite gfx/menu/level.png tile 0 at (150, 290)"));
		assertTrue(screen, screen.contains("sprite gfx/menu/level.png tile 1 at (150, 210)"));
		assertTrue(screen, screen.contains("sprite gfx/menu/level.png tile 2 at (150, 130)"));
	}
}
