package rennovel.game.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import rennovel.game.runtime.GameLevel.Element.UserData;
import rennovel.game.runtime.Managers.SFXManager;

import org.andengine.audio.sound.Sound;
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
		final float[] button = { 265, 15 };
		assertArrayEquals(button, game.soundOn.getSceneCenterCoordinates(), 0.01f);
		assertFalse(storedMuted());

		// Sound on -> off: the muted button shows, a shot makes no sound, the choice is stored
		mDriver.tap(265, 15);
		assertArrayEquals(button, game.soundOff.getSceneCenterCoordinates(), 0.01f);
		assertTrue(game.soundOn.getX() < 0);
		assertTrue(storedMuted());
		int plays = effectPlays();
		shoot();
		assertEquals(plays, effectPlays());

		// Off -> on: a shot sounds again, and the stored choice follows
		mDriver.tap(265, 15);
		assertArrayEquals(button, game.soundOn.getSceneCenterCoordinates(), 0.01f);
		assertTrue(game.soundOff.getX() < 0);
		assertFalse(storedMuted());
		plays = effectPlays();
		shoot();
		assertTrue(effectPlays() > plays);
	}

	private void shoot()
	{
		mDriver.tap(160, 300);
		mDriver.waitSeconds(2);
	}

	/** What the next start reads: a fresh UserData on the same preferences, as SFXManager's flag comes from it. */
	private boolean storedMuted() throws Exception
	{
		final Constructor<UserData> constructor = UserData.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		final UserData fresh = constructor.newInstance();
		fresh.init(mDriver.mActivity);
		return fresh.getSoundMute();
	}

	private static int effectPlays() throws Exception
	{
		int plays = 0;
		for (final Field field : SFXManager.class.getDeclaredFields())
		{
			if (field.getType() == Sound.class)
			{
				field.setAccessible(true);
				plays += ((Sound) field.get(null)).getPlayCount();
			}
		}
		return plays;
	}
}
