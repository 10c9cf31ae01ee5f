package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rennovel.game.runtime.GameLevel.Element.ItemMulti;

/**
 * Score per break: eggs broken x 10/20/30 by difficulty, times the multiplier item's x2..x5 while it
 * lasts, plus a bonus item's 10/20/30 once; eggs that only fall add nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest
{
	@Test
	public void scoreFollowsDifficultyAndItems()
	{
		final Driver driver = new Driver();
		driver.choose(290, 290);
		driver.waitSeconds(11);
		final GameScene game = driver.game();
		final KindOfGame kind = KindOfGame.getInstance();

		// each difficulty through each of the three score popups; the hanging egg falls unpaid
		for (int play = KindOfGame.EASY; play <= KindOfGame.HARD; play++)
		{
			kind.levelOfPlay = play;
			for (int popup = 0; popup < GameScene.NUMBER_DRAW_SCORE; popup++)
				assertEquals(3 * 10 * (play - 2), breakRun(game, 3, -1));
		}
		// The colour-2 egg hanging under the run dropped.
		assertTrue(game.matEgg.matrixEggFall[2][0].isPropagable);
		kind.levelOfPlay = KindOfGame.EASY;

		// two alike do not break
		assertEquals(0, breakRun(game, 2, -1));
		// The run stays in place.
		assertEquals(1, game.matEgg.matrixColor[1][0]);

		// breaking the egg that carries an item: x2..x5, or +10..+30
		for (int state = ItemMulti.MULTI_TWO; state <= ItemMulti.PLUS_THRITY; state++)
		{
			// Multipliers pay 30 × (state − 9) and bonuses 30 + 10 × (state − 14); for example, x2
			// gives 60 and +30 also gives 60.
			final int expected = state <= ItemMulti.MULTI_FIVE ? 30 * (state - 9) : 30 + 10 * (state - 14);
			assertEquals("item " + state, expected, breakRun(game, 3, state));
		}
		// the bonus is paid once
		assertEquals(30, breakRun(game, 3, -1));

		// the multiplier lasts 10 s
		assertEquals(150, breakRun(game, 3, ItemMulti.MULTI_FIVE));
		// 9.5 s in, the x5 still applies; at 10.2 s it has run out.
		driver.waitSeconds(9.5f);
		assertEquals(150, breakRun(game, 3, -1));
		driver.waitSeconds(0.7f);
		assertEquals(30, breakRun(game, 3, -1));

		// an item whose egg falls instead of breaking is lost
		arrange(game, 3);
		// The item sits on the hanging egg, which falls rather than breaks.
		carry(game, 2, 0, ItemMulti.MULTI_FOUR);
		assertEquals(30, score(game));
		assertFalse(game.havingMulti || game.hasMulti);
		assertEquals(30, breakRun(game, 3, -1));

		// a vibrating egg broken hands out a new item
		ItemMulti.getInstance().hasMulti = false;
		arrange(game, 3);
		// Row 1 column 2 is in the run, so it breaks.
		game.matEgg.matrixEgg[1][2].isVibrate = true;
		score(game);
		assertTrue(ItemMulti.getInstance().hasMulti);
		assertTrue(ItemMulti.getInstance().stateMulti >= ItemMulti.MULTI_TWO && ItemMulti.getInstance().stateMulti <= ItemMulti.PLUS_THRITY);
	}

	/** A run of pRun eggs of colour 1 in row 1 (the middle one carrying item pState if not -1) and one egg hanging under it; returns the score the shot adds. */
	private static int breakRun(final GameScene pGame, final int pRun, final int pState)
	{
		arrange(pGame, pRun);
		if (pState != -1)
			carry(pGame, 1, 1, pState);
		return score(pGame);
	}

	private static void arrange(final GameScene pGame, final int pRun)
	{
		for (int i = 1; i < pGame.matEgg.lengthRow; i++)
			for (int j = 0; j < pGame.matEgg.lengthColMax; j++)
				put(pGame, i, j, -1);
		for (int j = 0; j < pRun; j++)
			put(pGame, 1, j, 1);
		// Even row 2 column 0 hangs from row 1 columns 0 and 1 only.
		put(pGame, 2, 0, 2);
		// an egg elsewhere keeps the round going
		put(pGame, 1, 8, 3);
	}

	private static void put(final GameScene pGame, final int pRow, final int pCol, final int pColour)
	{
		pGame.matEgg.matrixColor[pRow][pCol] = pColour;
		pGame.matEgg.matrixEgg[pRow][pCol].setActive(pColour != -1);
		pGame.matEgg.matrixEgg[pRow][pCol].setVisible(pColour != -1);
	}

	private static void carry(final GameScene pGame, final int pRow, final int pCol, final int pState)
	{
		pGame.hasMulti = true;
		pGame.stateMulti = pState;
		pGame.indexXMulti = pRow;
		pGame.indexYMulti = pCol;
	}

	/** The shot lands on the run's first egg. */
	private static int score(final GameScene pGame)
	{
		final int before = pGame.totalScore;
		pGame.updateMatrix(1, 0);
		pGame.updateDrawingScore(0);
		return pGame.totalScore - before;
	}
}
