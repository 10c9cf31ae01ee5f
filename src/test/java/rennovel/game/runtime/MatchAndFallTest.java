package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of landing, matching and falling (GameScene.updateMatrix and processCollideEgg over
 * ProcessMatrixEgg), played on round 1's grid with the cells arranged for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchAndFallTest
{
	/**
	 * Row 1 full of colour 2 holds everything below it up without joining the 0s or 5s.
	 */
	private static final String FULL = "2 2 2 2 2 2 2 2 2";
	private GameScene mGame;

	@Test
	public void matchingAndFalling() throws Exception
	{
		final Driver driver = new Driver();
		driver.choose(290, 290);
		driver.waitSeconds(10.5f);
		mGame = driver.game();

		// a group of three breaks with the explode sound; what hung only from it falls, colour 7 too
		layout(FULL, "1 . . 0 0 . . . .", "1 . . 1 . . . . .", ". . . 7 . . . . .");
		final int explode = Driver.plays("mExplode");
		// Odd row 3, column 4 touches row 2 columns 3 and 4, both 0, so three break. That leaves
		// row 3 column 3 and the 7 under it unheld.
		land(3, 4, 0);
		assertEquals(explode + 1, Driver.plays("mExplode"));
		assertGrid(FULL, "1 . . . . . . . .", "1 . . . . . . . .", ". . . . . . . . .");
		assertTrue(mGame.matEgg.matrixEggFall[3][3].isPropagable && mGame.matEgg.matrixEggFall[4][3].isPropagable);

		// two of a colour stay, with the hit sound
		layout(FULL, ". . . 0 . . . . .");
		final int hit = Driver.plays("mHit");
		land(3, 4, 0);
		assertEquals(hit + 1, Driver.plays("mHit"));
		assertGrid(FULL, ". . . 0 . . . . .", ". . . . 0 . . . .");

		// colour 7 never matches
		layout(FULL, ". . . 7 7 . . . .");
		land(3, 4, 7);
		assertGrid(FULL, ". . . 7 7 . . . .", ". . . . 7 . . . .");

		// odd rows touch columns c-1 and c of the rows above and below, even rows c and c+1
		final String under = "2 2 2 2 2 2 2 2 .";
		// Row 3 column 4 reaches row 2 column 3. That even row reaches row 1 columns 3 and 4, so
		// the 0 there makes three.
		assertBreaks(true, 3, 4, "2 2 2 0 2 2 2 2 2", ". . . 0 . . . . .");
		assertBreaks(false, 3, 4, "2 2 2 2 2 0 2 2 2", ". . . . . 0 . . .");
		assertBreaks(true, 2, 4, "2 2 2 2 2 0 0 2 2");
		assertBreaks(false, 2, 4, "2 2 0 0 2 2 2 2 2");
		assertBreaks(true, 3, 4, FULL, under, ". . . . . . . . .", ". . . 0 . . . . .", ". . . 0 . . . . .");
		assertBreaks(false, 3, 4, FULL, under, ". . . . . . . . .", ". . . . . 0 . . .", ". . . . . 0 . . .");
		assertBreaks(true, 2, 4, FULL, ". . . . . . . . .", ". . . . . 0 . . .", ". . . . . 0 . . .");
		assertBreaks(false, 2, 4, FULL, ". . . . . . . . .", ". . . 0 . . . . .", ". . . 0 . . . . .");

		// hanging is followed by the same parity rules; only row 1 holds eggs up
		layout(". . . . . 2 . . .", ". . . . 1 . 1 . .", ". . . . . 1 . . .");
		// Row 2 column 6 reaches row 1 only at columns 6 and 7, both empty, so it drops. Row 2
		// column 4 stays, held by row 1 column 5.
		land(1, 0, 3);
		assertGrid("3 . . . . 2 . . .", ". . . . 1 . . . .", ". . . . . 1 . . .");

		// a touching egg snaps to the touched egg's nearest neighbour cell: below right of an even-row
		// egg is c+1, of an odd-row egg c; the third of a colour breaks the chain
		layout(FULL, under);
		final int shots = mGame.countEgg;
		collide(2, 3, 0.45f, 5);
		collide(3, 4, 0.45f, 5);
		assertGrid(FULL, under, ". . . . 5 . . . .", ". . . . 5 . . . .");
		// Below left of even row 4 is row 5 column 4, which touches (4,4). With (3,4) that makes
		// three 5s.
		collide(4, 4, -0.45f, 5);
		assertGrid(FULL, under, ". . . . . . . . .", ". . . . . . . . .", ". . . . . . . . .");
		assertEquals(shots + 3, mGame.countEgg);
	}

	/** Rows from row 1 down, "." for an empty cell; the rest of the grid is emptied. */
	private void layout(final String... pRows)
	{
		for (int i = 1; i < mGame.matEgg.lengthRow; i++)
			for (int j = 0; j < mGame.matEgg.lengthCol[mGame.level]; j++)
			{
				// Each row string needs a token for every column of the round.
				final String cell = i <= pRows.length ? pRows[i - 1].split(" ")[j] : ".";
				mGame.matEgg.matrixColor[i][j] = cell.equals(".") ? -1 : Integer.parseInt(cell);
				mGame.matEgg.matrixEgg[i][j].setActive(!cell.equals("."));
				// Fall marks are cleared so that each case reads only its own drops.
				mGame.matEgg.matrixEggFall[i][j].isPropagable = false;
			}
	}

	private void land(final int pRow, final int pCol, final int pColour)
	{
		mGame.matEgg.matrixColor[pRow][pCol] = pColour;
		mGame.matEgg.matrixEgg[pRow][pCol].setActive(true);
		mGame.updateMatrix(pRow, pCol);
	}

	/** The flying egg touches the egg at (pRow, pCol) from below, pDx metres to its side. */
	private void collide(final int pRow, final int pCol, final float pDx, final int pColour)
	{
		final float x = mGame.matEgg.matrixEgg[pRow][pCol].getPosition().x;
		final float y = mGame.matEgg.matrixEgg[pRow][pCol].getPosition().y;
		mGame.mCenterEggDynamic.setPosition(x + pDx, y - 0.8f);
		mGame.mCenterEggDynamic.color = pColour;
		mGame.collideX = pRow;
		mGame.collideY = pCol;
		mGame.isCollist = true;
		mGame.processCollideEgg();
	}

	private void assertBreaks(final boolean pBreaks, final int pRow, final int pCol, final String... pRows)
	{
		layout(pRows);
		land(pRow, pCol, 0);
		// This is 3 when the landed 0 breaks with two others, and 1 when it stays.
		assertEquals(String.join(" / ", pRows) + " + 0 at " + pRow + "," + pCol, pBreaks ? 3 : 1, mGame.countEating);
	}

	private void assertGrid(final String... pRows)
	{
		final StringBuilder grid = new StringBuilder();
		for (int i = 1; i <= pRows.length; i++)
		{
			for (int j = 0; j < mGame.matEgg.lengthCol[mGame.level]; j++)
			{
				final int colour = mGame.matEgg.matrixColor[i][j];
				grid.append(j > 0 ? " " : "").append(colour == -1 ? "." : String.valueOf(colour));
			}
			grid.append(i < pRows.length ? "\n" : "");
		}
		assertEquals(String.join("\n", pRows), grid.toString());
	}
}
