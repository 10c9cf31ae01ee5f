/*
 * Toggles the in-game sound button at (265, 15) twice: each tap swaps which of the on and off
 * sprites sits at that spot, moving the other to a negative x, flips the mute flag read back from
 * stored user data, and decides whether a shot adds to the total play count.
 */
package rennovel.game.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest
{
	private Driver mDriver;

	@Test
	public void soundButtonMutesAndIsStored() throws Exception
	{
		mDriver = new Driver();
		mDriver.choose(290, 290);
		mDriver.waitSeconds(10.5f);
		final GameScene game = mDriver.game();
		// Both sprites must centre on this same spot in turn; only the active one is on screen.
		final float[] button = { 265, 15 };
		assertArrayEquals(button, game.soundOn.getSceneCenterCoordinates(), 0.01f);
		assertFalse(mDriver.restartedUserData().getSoundMute());

		// Sound on -> off: the muted button shows, a shot makes no sound, the choice is stored
		mDriver.tap(265, 15);
		assertArrayEquals(button, game.soundOff.getSceneCenterCoordinates(), 0.01f);
		assertTrue(game.soundOn.getX() < 0);
		assertTrue(mDriver.restartedUserData().getSoundMute());
		// The total play count is compared before and after a shot, so only sounds caused by the
		// shot count.
		int plays = Driver.plays(null);
		shoot();
		assertEquals(plays, Driver.plays(null));

		// Off -> on: a shot sounds again, and the stored choice follows
		mDriver.tap(265, 15);
		assertArrayEquals(button, game.soundOn.getSceneCenterCoordinates(), 0.01f);
		assertTrue(game.soundOff.getX() < 0);
		assertFalse(mDriver.restartedUserData().getSoundMute());
		plays = Driver.plays(null);
		shoot();
		assertTrue(Driver.plays(null) > plays);
	}

	private void shoot()
	{
		mDriver.tap(160, 300);
		// The tap at (160, 300) fires an egg; two seconds give it time to fly and land.
		mDriver.waitSeconds(2);
	}
}
