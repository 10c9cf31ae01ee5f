package rennovel.game.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.BodyDef;

import rennovel.game.runtime.GameLevel.Element.CenterEgg;
import rennovel.game.runtime.GameLevel.Element.ItemMulti;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 9: in an easy endless game the rows scroll down and two new rows of random colours come in,
 * the clock turns, the egg mother rises from below and a shot breaks it, a bomb makes the screen
 * flash and pushes the rows up, a multiplier and a bonus carried by a shot pay out.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessPlayTest
{
	private Driver mDriver;
	private GameScene mGame;

	private void frames(final int pCount)
	{
		// At 60 frames per second, one frame is 1/60 s, which rounds to 17 ms.
		mDriver.waitSeconds(pCount / 60f);
	}

	/** Waits until the bow may fire. */
	private void ready()
	{
		// Firing needs isFireBom and both egg bodies static. The wait is capped at 300 frames (5
		// s) and then returns anyway, so a stuck bow fails a later assertion instead of hanging.
		for (int i = 0; i < 300 && !(mGame.isFireBom && mGame.mLeftEggDynamic.getType() == BodyDef.BodyType.StaticBody
				&& mGame.mCenterEggDynamic.bodyEgg.getType() == BodyDef.BodyType.StaticBody); i++)
			frames(1);
	}

	private void shoot(final float pX, final float pY)
	{
		ready();
		mDriver.touch(MotionEvent.ACTION_DOWN, pX, pY);
		// Down and up at the same instant fire at the point with no move in between.
		mDriver.touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/**
	 * Paints the board (its top six rows full) and the bow in colour 0, the bow egg carrying pState,
	 * shoots up and returns the score gained.
	 */
	private int payout(final int pState)
	{
		ready();
		// Rows 1 to 6 are filled: odd rows have 9 cells and even rows 8 (c < 8). Below row 6 only
		// existing eggs are repainted, so no egg is added there.
		for (int r = 1; r < 18; r++)
			for (int c = 0; c < 9; c++)
				if (r <= 6 ? r % 2 == 1 || c < 8 : mGame.matEgg.matrixColor[r][c] != -1)
					mGame.matEgg.matrixColor[r][c] = 0;
		for (final CenterEgg egg : mGame.mCenterEgg)
		{
			egg.color = 0;
			egg.stateMulti = pState;
			egg.hasBom = false;
		}
		// The gain is measured from the score before the shot; 60 frames give the group time to
		// break.
		final int score = mGame.totalScore;
		shoot(200, 400);
		frames(60);
		return mGame.totalScore - score;
	}

	private float rowY(final int pRow)
	{
		return mGame.matEgg.matrixEgg[pRow][0].getPosition().y;
	}

	@Test
	public void endlessPlay()
	{
		mDriver = new Driver();
		mDriver.choose(200, 290);
		mDriver.waitSeconds(6.5f);
		mGame = mDriver.game();
		mDriver.waitSeconds(3.2f);
		assertFalse(mGame.isLoadMatrixEggEndless);

		// the rows scroll down, the clock turns
		final float y1 = rowY(1), turn = mGame.clockwise.getRotation();
		mDriver.waitSeconds(1);
		assertTrue(rowY(1) < y1 - 0.2f);
		assertTrue(mGame.clockwise.getRotation() > turn + 5);

		// the egg mother rises from below the screen; a shot aimed ahead of it breaks it
		mGame.timeUpdateEggMother = 0;
		frames(2);
		final AnimatedSprite big = mGame.eggMother.bigEgg, small = mGame.eggMother.smallEgg;
		assertTrue(big.isVisible() && big.getY() < 0);
		float x = small.getX(), y = small.getY();
		for (int i = 0; i < 600; i++)
		{
			frames(1);
			// Velocity in units per second from one frame's displacement.
			final float vx = (small.getX() - x) * 60, vy = (small.getY() - y) * 60;
			x = small.getX();
			y = small.getY();
			float t = 0;
			for (int k = 0; k < 3; k++)
				t = (float) Math.hypot(x + vx * t - 200, y + vy * t - 35) / 672 + 2 / 60f;
			// Fires once the predicted point, plus 30, lies above y 160; otherwise it keeps
			// tracking for up to 600 frames.
			if (y + 30 + vy * t > 160)
			{
				shoot(x + vx * t, y + vy * t);
				break;
			}
		}
		frames(30);
		assertFalse(big.isVisible());
		assertTrue(mGame.eggMother.bigEggHadDie.isVisible());

		// after two row heights of scrolling the rows move two on and two new rows of the three colours come in
		int[][] before = null;
		// Stops on the frame where distanceUpdateEL drops; before then holds the grid as it was
		// just before that frame.
		float distance = -Float.MAX_VALUE;
		for (int i = 0; i < 600 && mGame.distanceUpdateEL >= distance; i++)
		{
			before = new int[18][];
			for (int r = 0; r < 18; r++)
				before[r] = mGame.matEgg.matrixColor[r].clone();
			distance = mGame.distanceUpdateEL;
			frames(1);
		}
		// Every old row r is now row r + 2.
		for (int r = 1; r < 16; r++)
			for (int c = 0; c < 9; c++)
				assertEquals(before[r][c], mGame.matEgg.matrixColor[r + 2][c]);
		// Rows 1 and 2 are new: 9 + 8 = 17 cells, each of colour 0, 1 or 2.
		for (int c = 0; c < 17; c++)
		{
			final int colour = mGame.matEgg.matrixColor[1 + c / 9][c % 9];
			assertTrue(c == 17 ? colour == -1 : colour >= 0 && colour < 3);
		}

		// a bomb on the bow: the screen flashes and firing waits; the bomb shot pushes the rows up
		shoot(200, 400);
		mGame.mLeftEggDynamic.hasBom = true;
		int flashes = 0;
		for (int i = 0; i < 75; i++)
		{
			frames(1);
			if (mGame.backgroundBom.isVisible())
				flashes++;
		}
		// The flash is visible in more than 15 of the 75 frames.
		assertTrue(flashes > 15);
		assertTrue(mGame.mCenterEgg[6].itemBom.isVisible());
		// A tap while the bomb is pending must not fire: the body stays static.
		mDriver.touch(MotionEvent.ACTION_DOWN, 200, 400);
		mDriver.touch(MotionEvent.ACTION_UP, 200, 400);
		frames(1);
		assertEquals(BodyDef.BodyType.StaticBody, mGame.mCenterEggDynamic.bodyEgg.getType());
		final float up = rowY(1);
		shoot(200, 400);
		frames(60);
		assertFalse(mGame.backgroundBom.isVisible());
		assertTrue(rowY(1) > up + 2.5f);

		// a shot carrying x3 breaks a group: the group pays three times; then one carrying +20 pays once
		int gain = payout(ItemMulti.MULTI_THREE);
		assertTrue(mGame.countEating >= 3);
		// With x3 each broken egg pays 30; with +20 each pays 10, plus 20 once. For example, 4
		// eggs give 120 and 60.
		assertEquals(mGame.countEating * 30, gain);
		assertTrue(mGame.multiSprite.isVisible());
		assertEquals(1, mGame.multiSprite.getCurrentTileIndex());
		gain = payout(ItemMulti.PLUS_TWENTY);
		assertEquals(mGame.countEating * 10 + 20, gain);
		assertEquals(5, mGame.multiSprite.getCurrentTileIndex());
		assertTrue(5 < mGame.multiSprite.getTiledTextureRegion().getTileCount());
		assertEquals("" + mGame.totalScore, mGame.textScore.getText().toString());
	}
}
