/*
 * A Robolectric test that starts an easy stomped game and first checks aiming. Touching left of
 * the bow turns the arrow and bow one way; touching right turns and flips them the other way. It
 * then fixes the colours of the grid and the bow queue, fires a colour-0 egg, and checks the
 * explosion sound, the score popup, the emptied cells and the falling egg. Last, it fires a steep
 * shot that bounces off the left wall and sticks in the grid.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AimShootTest
{
	@Test
	public void aimFireBreakAndReload() throws Exception
	{
		final Driver driver = new Driver();
		// Per Driver, 290/290 picks stomped and easy; the 10.5 s wait covers loading and the board
		// dropping in.
		driver.choose(290, 290);
		driver.waitSeconds(10.5f);
		final GameScene game = driver.game();

		// At x = 60, left of the bow, the arrow's rotation goes negative and the bow shows tile 3,
		// unflipped.
		driver.touch(MotionEvent.ACTION_DOWN, 60, 300);
		driver.waitSeconds(0.1f);
		assertTrue(game.mArrow.getRotation() < 0);
		assertEquals(3, game.mBow.getCurrentTileIndex());
		assertFalse(game.mBow.isFlippedHorizontal());
		final float handLeft = game.mHand.getX();
		driver.touch(MotionEvent.ACTION_MOVE, 300, 300);
		driver.waitSeconds(0.1f);
		assertTrue(game.mArrow.getRotation() > 0);
		assertEquals(2, game.mBow.getCurrentTileIndex());
		assertTrue(game.mBow.isFlippedHorizontal());
		assertTrue(game.mHand.getX() < handLeft);

		// a colour-0 egg at the row-4 zeros breaks them and the three above; the colour-1 egg hung below them
		// falls; then the nest's colour-2 egg comes onto the bow
		game.matEgg.matrixColor[5][3] = 1;
		// Every queued centre egg is set to 0, so the shot is colour 0 whichever slot fires.
		for (int i = 0; i < GameScene.NUMBER_CENTER_EGG; i++)
			game.mCenterEgg[i].color = 0;
		game.mLeftEgg.color = 2;
		// The sound's play count is read by reflection before the shot, so the check after it
		// compares against this baseline.
		final int explode = Driver.plays("mExplode");
		driver.touch(MotionEvent.ACTION_MOVE, 192, 300);
		driver.waitSeconds(0.1f);
		driver.touch(MotionEvent.ACTION_UP, 192, 300);
		driver.waitSeconds(0.05f);
		assertTrue(game.mCenterEggDynamic.isVisible());
		driver.waitSeconds(0.5f);
		assertEquals(explode + 1, Driver.plays("mExplode"));
		// The popup for this turn holds 60, and its tens digit has moved above y = 0.
		assertEquals(60, game.drawScore[game.turnDrawScore].score);
		assertTrue(game.drawScore[game.turnDrawScore].digitTen.getY() > 0);
		assertEquals(-1, game.matEgg.matrixColor[4][3]);
		assertEquals(-1, game.matEgg.matrixColor[5][3]);
		assertTrue(game.matEgg.matrixEggFall[5][3].isVisible());
		driver.waitSeconds(1.5f);
		assertEquals("60", game.textScore.getText().toString());
		// After 1.5 s the score text has caught up, and the slot at currentTieldRow + 6 holds the
		// left egg's colour 2, shown on the bow.
		assertEquals(2, game.mCenterEgg[game.currentTieldRow + 6].color);
		assertTrue(game.mCenterEgg[game.currentTieldRow + 6].isVisible());

		// a steep shot to the left flies toward the point, bounces once off the left wall and sticks in the grid
		for (int i = 0; i < GameScene.NUMBER_CENTER_EGG; i++)
			game.mCenterEgg[i].color = 0;
		// A press and release at (20, 200) fire steeply left; 0.1 s later the egg is left of the
		// start point and more than 1 unit above it.
		driver.touch(MotionEvent.ACTION_DOWN, 20, 200);
		driver.waitSeconds(0.05f);
		driver.touch(MotionEvent.ACTION_UP, 20, 200);
		driver.waitSeconds(0.1f);
		assertTrue(game.mCenterEggDynamic.getPosition().x < game.positionCenterEgg.x);
		assertTrue(game.mCenterEggDynamic.getPosition().y > game.positionCenterEgg.y + 1);
		driver.waitSeconds(1);
		assertEquals(-1, game.direct);
		// Two shots have now been fired, and the flying egg has been hidden after landing.
		assertEquals(2, game.countEgg);
		assertFalse(game.mCenterEggDynamic.isVisible());
		// The cell that was hit holds colour 0, and its grid egg is shown.
		assertEquals(0, game.matEgg.matrixColor[game.indexCollistX][game.indexCollistY]);
		assertTrue(game.matEgg.matrixEgg[game.indexCollistX][game.indexCollistY].isVisible());
	}
}
