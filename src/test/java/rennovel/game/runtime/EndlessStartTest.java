/*
 * Stores two endless plays, then presses endless and hard. It checks that the loading scene shows
 * "Loading...", that the counter went up to 3 with no dialog, and that the game scene has its
 * title, clock, hand, top wall and egg mother sprites. Once the board has dropped in, it counts
 * six visible rows and exactly the colours 0 to 4.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Set;
import java.util.TreeSet;

import rennovel.game.runtime.Managers.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 4: with two endless plays stored, the third press (Hard) counts and goes through the loading
 * scene into an endless game of 5 colours with the clock, the egg mother and the wall above.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessStartTest
{
	@Test
	public void thirdPressStartsHardEndless()
	{
		// The count is written before the Driver launches the activity, so UserData.init reads 2.
		final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", 0);
		prefs.edit().putInt("playendless", 2).commit();
		final Driver driver = new Driver();
		// Per Driver, 200 picks endless and 130 picks hard.
		driver.choose(200, 130);
		assertEquals(SceneManager.SceneType.SCENE_LOADING, SceneManager.getInstance().getCurrentSceneType());
		assertTrue(driver.screen().contains("text \"Loading...\""));
		assertEquals(3, prefs.getInt("playendless", 0));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		driver.waitSeconds(6.5f);
		final GameScene game = driver.game();
		assertEquals(SceneManager.SceneType.SCENE_GAME, SceneManager.getInstance().getCurrentSceneType());
		// The endless game runs at level 0.
		assertEquals(0, game.level);
		assertEquals(5, KindOfGame.getInstance().initNumEggEndless);
		final String screen = driver.screen();
		assertTrue(screen, screen.contains("text \"HARD ENDLESS\""));
		// Positions are scene-centre coordinates rounded to whole units, as Driver.screen prints
		// them.
		assertTrue(screen, screen.contains("sprite gfx/clock.png at (25, 140)"));
		assertTrue(screen, screen.contains("sprite gfx/clockwise.png"));
		assertTrue(screen, screen.contains("sprite gfx/wallabove.png at (160, 480)"));
		// Both egg mother sprites hang directly on the game scene.
		assertSame(game, game.eggMother.bigEgg.getParent());
		assertSame(game, game.eggMother.smallEgg.getParent());

		// the board drops in: six rows of the five colours
		driver.waitSeconds(3.2f);
		final Set<Integer> colours = new TreeSet<>();
		int rows = 0;
		// Row 0 is skipped; a row counts as present if its first egg is visible, and colours are
		// read as tile indexes across the width of row 0.
		for (int i = 1; i < game.matEgg.lengthRow; i++)
		{
			if (game.matEgg.matrixEgg[i][0].isVisible())
				rows++;
			for (int j = 0; j < game.matEgg.lengthCol[0]; j++)
				if (game.matEgg.matrixEgg[i][j].isVisible())
					colours.add(game.matEgg.matrixEgg[i][j].egg.getCurrentTileIndex());
		}
		assertEquals(6, rows);
		assertEquals(Set.of(0, 1, 2, 3, 4), colours);
	}
}
