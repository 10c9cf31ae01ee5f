/*
 * In a normal stomped game, the test clears round 10 and moves to 11. It then lowers the board
 * until an egg reaches the line, and checks that the game ends with the game-over sound, one
 * interstitial and the high score stored. After that every grid egg is hidden and more than twenty
 * fall. The game-over layer shows the score and high score, and Replay restarts at round 10 with
 * that round's layout and a score of 0.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rennovel.game.runtime.GameLevel.Element.MatrixLevel;
import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Layers.GameoverLayer;
import rennovel.game.runtime.Layers.PassLevelLayer;
import rennovel.game.runtime.Managers.SceneManager;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest
{
	@Test
	public void eggNearTheBowEndsTheGameAndReplayStartsTheFirstRound() throws Exception
	{
		final Driver driver = new Driver();
		// Per Driver, 290/210 is stomped and normal; after 11 s the game is in round 10.
		driver.choose(290, 210);
		driver.waitSeconds(11);
		final GameScene game = driver.game();
		assertEquals(10, game.level);
		// pass round 10 to play on in round 11
		Driver.clearEggs(game);
		driver.waitSeconds(6.5f);
		// Child 0 of the pass-level table is the next-round button; tapping its scene centre
		// presses it.
		final float[] next = PassLevelLayer.getInstance().tablenotify.getChildByIndex(0).getSceneCenterCoordinates();
		driver.tap(next[0], next[1]);
		driver.waitSeconds(4.5f);
		assertEquals(11, game.level);

		// Baselines for the sound and the ad, so only the end of this game is counted.
		final int plays = Driver.plays("mGameOver");
		final int ads = driver.mActivity.getInterstitialAd().getShowCount();
		game.totalScore = 123456;
		// the lowest egg hangs 0.3 m above the line; the next 10th shot lowers the grid a step
		int low = 0;
		// Finds the lowest row that holds an egg, across the width used in round 11.
		for (int i = 1; i < game.matEgg.lengthRow; i++)
			for (int j = 0; j < game.matEgg.lengthCol[11]; j++)
				if (game.matEgg.matrixColor[i][j] != -1)
					low = i;
		// For example, low = 5 gives 13.45 - 4.35 - 3.5 = 5.6.
		game.currentOffset = 13.45f - 0.87f * low - 3.5f;
		game.countEgg = 10;
		driver.waitSeconds(0.3f);
		// Within 0.3 s the game has ended, played the sound, shown one interstitial and stored
		// 123456 as the stomped high score.
		assertTrue(game.isEndgame);
		assertEquals(plays + 1, Driver.plays("mGameOver"));
		assertEquals(ads + 1, driver.mActivity.getInterstitialAd().getShowCount());
		assertEquals(123456, UserData.getInstance().getMaxHighScoreLevel());

		driver.waitSeconds(3);
		int falling = 0;
		for (int i = 0; i < game.matEgg.lengthRow; i++)
			for (int j = 0; j < game.matEgg.lengthColMax; j++)
			{
				assertFalse(game.matEgg.matrixEgg[i][j].isVisible());
				if (game.matEgg.matrixEggFall[i][j].isVisible())
					falling++;
			}
		assertTrue(falling > 20);
		driver.waitSeconds(1.2f);
		// About 4.2 s after the end no layer is shown yet; one second later the game-over layer is
		// the child scene, its table at y = 240.
		assertNull(SceneManager.getInstance().currentLayer);
		driver.waitSeconds(1);
		final GameoverLayer layer = GameoverLayer.getInstance();
		assertSame(layer, game.getChildScene());
		assertEquals(240, layer.tablenotify.getY(), 0.01f);
		assertEquals("SCORE : 123456", ((Text) layer.tablenotify.getChildByIndex(2)).getText());
		assertEquals("HIGHSCORE : 123456", ((Text) layer.tablenotify.getChildByIndex(3)).getText());

		// Child 0 is Replay; it brings back round 10, not 11, with its stored layout and a score
		// of 0.
		final float[] replay = layer.tablenotify.getChildByIndex(0).getSceneCenterCoordinates();
		driver.tap(replay[0], replay[1]);
		driver.waitSeconds(0.5f);
		assertNull(SceneManager.getInstance().currentLayer);
		assertFalse(game.isEndgame);
		assertEquals(10, game.level);
		driver.waitSeconds(4.5f);
		final int[][] layout = new MatrixLevel().listMatrixLevel[10];
		for (int i = 1; i < game.matEgg.lengthRow; i++)
			assertArrayEquals(layout[i], game.matEgg.matrixColor[i]);
		assertTrue(game.matEgg.matrixEgg[1][0].isVisible());
		assertEquals("0", game.textScore.getText());
	}
}
