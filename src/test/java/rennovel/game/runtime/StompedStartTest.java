/*
 * Chooses hard stomped and follows its start: a loading scene with a Loading text at 5.8 s, the
 * game scene at level index 19 shortly after, the ROUND 1 and HARD STOMPED titles, then the wood
 * and first rope, and a layout matching listMatrixLevel[19] with each egg at its row's height
 * after dropping in.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import rennovel.game.runtime.GameLevel.Element.Egg;
import rennovel.game.runtime.GameLevel.Element.MatrixLevel;
import rennovel.game.runtime.Managers.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StompedStartTest
{
	@Test
	public void hardLoadsRoundNineteenAndDropsItsLayoutIn()
	{
		final Driver driver = new Driver();
		driver.choose(290, 130);
		driver.waitSeconds(5.8f);
		String screen = driver.screen();
		assertTrue(screen, screen.startsWith("scene SCENE_LOADING"));
		assertTrue(screen, screen.contains("text \"Loading...\""));

		driver.waitSeconds(0.3f);
		final GameScene game = driver.game();
		assertEquals(SceneManager.SceneType.SCENE_GAME, SceneManager.getInstance().getCurrentSceneType());
		// Level index 19 is shown to the player as ROUND 1.
		assertEquals(19, game.level);
		driver.waitSeconds(1);
		screen = driver.screen();
		assertTrue(screen, screen.contains("text \"ROUND 1\""));
		assertTrue(screen, screen.contains("text \"HARD STOMPED\""));
		// Sampled during the drop, to compare with where the egg ends up.
		final float midDropY = game.matEgg.matrixEgg[1][0].egg.getY();

		driver.waitSeconds(3.5f);
		screen = driver.screen();
		assertTrue(screen, screen.contains("wood.png"));
		assertTrue(screen, screen.contains("ropefirst.png"));
		final int[][] layout = new MatrixLevel().listMatrixLevel[19];
		for (int i = 1; i < layout.length; i++)
		{
			for (int j = 0; j < game.matEgg.lengthCol[19]; j++)
			{
				final Egg egg = game.matEgg.matrixEgg[i][j];
				assertEquals(i + "," + j, layout[i][j] != -1, egg.egg.isVisible());
				if (layout[i][j] != -1)
				{
					assertEquals(layout[i][j], egg.egg.getCurrentTileIndex());
					// Row i sits at (13.45 - 0.87 * i) units times 32 pixels; row 1 gives 12.58 *
					// 32 = 402.56, within 2 pixels.
					assertEquals((13.45f - 0.87f * i) * 32, egg.egg.getY(), 2);
				}
			}
		}
		// Row 1's egg must end more than 50 pixels lower than mid-drop, so the layout falls in
		// rather than appearing in place.
		assertTrue(midDropY > game.matEgg.matrixEgg[1][0].egg.getY() + 50);
	}
}
