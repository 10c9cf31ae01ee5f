package rennovel.game.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rennovel.game.runtime.GameLevel.Element.CurrentLevel;
import rennovel.game.runtime.GameLevel.Element.MatrixLevel;
import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Layers.GameoverLayer;

/**
 * When a round is passed or the game lost, what a loss keeps, which record a score goes to, and
 * where a mode starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class PassAndLossRulesTest
{
	@Test
	public void passingLosingAndStartingAgain()
	{
		final Driver driver = new Driver();
		driver.choose(290, 130);
		driver.waitSeconds(11);
		final GameScene game = driver.game();
		final int[][] colour = game.matEgg.matrixColor;
		final KindOfGame kind = KindOfGame.getInstance();

		// passed once rows 1.. are empty; the ceiling row does not count, any egg left does
		Driver.clearEggs(game);
		assertTrue(game.checkPassLevel());
		// The last row counts like any other.
		colour[game.matEgg.lengthRow - 1][8] = 2;
		assertFalse(game.checkPassLevel());
		colour[game.matEgg.lengthRow - 1][8] = -1;
		// Colour 7 never matches, yet it still keeps the round from passing.
		colour[3][4] = 7;
		assertFalse(game.checkPassLevel());

		// every kind and difficulty starts again at its first round
		final int[][] start = { { 1, 3, 0, 3 }, { 1, 4, 0, 4 }, { 1, 5, 0, 5 }, { 2, 3, 1, -1 }, { 2, 4, 10, -1 }, { 2, 5, 19, -1 } };
		for (final int[] c : start)
		{
			kind.kindOfGame = c[0];
			kind.levelOfPlay = c[1];
			kind.initNumEggEndless = -1;
			game.level = 7;
			game.setLevel();
			assertEquals(c[2], game.level);
			if (c[3] != -1)
				assertEquals(c[3], kind.initNumEggEndless);
		}
		// The last case leaves round 19 loaded for resetLevel.
		assertEquals(19, game.level);
		game.currentOffset = 3;
		game.countEgg = 7;
		game.resetLevel();
		final int[][] layout = new MatrixLevel().listMatrixLevel[19];
		for (int i = 0; i < game.matEgg.lengthRow; i++)
			assertArrayEquals(layout[i], colour[i]);
		assertEquals(0, game.currentOffset, 0);
		assertEquals(0, game.countEgg);
		assertTrue(game.isLoadMatrixEggLevel);

		// lost when an egg reaches y 3.2; empty cells lower down do not count
		game.totalScore = 700;
		game.matEgg.matrixEgg[17][0].setPosition(1, 1);
		// 3.21 stays clear, while 3.2 itself ends the game, so reaching the line counts.
		game.matEgg.matrixEgg[2][3].setPosition(5, 3.21f);
		game.checkEndGame();
		assertFalse(game.isEndgame);
		game.matEgg.matrixEgg[2][3].setPosition(5, 3.2f);
		game.checkEndGame();
		assertTrue(game.isEndgame);
		assertTrue(GameoverLayer.getInstance().isEndgame);
		assertEquals(2, game.indexXEggDie);
		assertEquals(3, game.indexYEggDie);
		// A loss moves the score to CurrentLevel, zeroes totalScore and writes only the level
		// record.
		assertEquals(700, CurrentLevel.getInstance().score);
		assertEquals(0, game.totalScore);
		assertEquals(700, UserData.getInstance().getMaxHighScoreLevel());
		assertEquals(0, UserData.getInstance().getMaxHighScoreEndless());

		// a record is written only when beaten, to its own kind
		game.totalScore = 500;
		// 500 is below the level record of 700 but beats the endless record of 0.
		game.setHighScore();
		assertEquals(700, UserData.getInstance().getMaxHighScoreLevel());
		kind.kindOfGame = KindOfGame.KIND_OF_ENDLESS;
		game.setHighScore();
		assertEquals(500, UserData.getInstance().getMaxHighScoreEndless());
		assertEquals(700, UserData.getInstance().getMaxHighScoreLevel());
		kind.kindOfGame = KindOfGame.KIND_OF_LEVEL;
	}
}
