/*
 * Loads the game's sound effects once and plays them through static methods, most of which skip
 * playback while the mute flag is set. The single instance is built when the class is first used,
 * and its constructor takes the sound manager and context from ResourceManager's activity, so that
 * activity must exist first. mMusic is never assigned here and must hold a Music before the music
 * methods are called.
 */
package rennovel.game.runtime.Managers;

import rennovel.game.runtime.GameLevel.Element.UserData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

public class SFXManager {

	/**
	 * A sound whose asset fails to load stays null, because the constructor only logs the
	 * IOException.
	 */
	private static Sound mHit, mExplode, mCombo, mBomb, mGameStart, mGameOver,
			mLightning, mClick;

	public static Sound mWin;
	public static Music mMusic;
	/**
	 * Built during class initialisation, so all the asset loading in the constructor runs the
	 * first time any static member is touched.
	 */
	private static final SFXManager INSTANCE = new SFXManager();

	/**
	 * Read once from the saved user settings when the instance is built; later changes must be
	 * written to this field for isSoundMuted to see them.
	 */
	public boolean mSoundsMuted = UserData.getInstance().getSoundMute();

	public static SFXManager getInstance() {
		return INSTANCE;
	}

	public SFXManager() {
		// Sets the folder the asset names below resolve against, so "hit.ogg" loads from
		// sound/hit.ogg; it must run before the loads.
		SoundFactory.setAssetBasePath("sound/");

		// Each sound is loaded in its own try block, so an unreadable file is logged and skipped
		// while the remaining sounds still load.
		try {
			mHit = SoundFactory.createSoundFromAsset(ResourceManager
					.getInstance().mActivity.getSoundManager(),
					ResourceManager.getInstance().mActivity, "hit.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			mExplode = SoundFactory.createSoundFromAsset(ResourceManager
					.getInstance().mActivity.getSoundManager(),
					ResourceManager.getInstance().mActivity, "explode.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			mCombo = SoundFactory.createSoundFromAsset(ResourceManager
					.getInstance().mActivity.getSoundManager(),
					ResourceManager.getInstance().mActivity, "combo.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			mBomb = SoundFactory.createSoundFromAsset(ResourceManager
					.getInstance().mActivity.getSoundManager(),
					ResourceManager.getInstance().mActivity, "bomb.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			mWin = SoundFactory.createSoundFromAsset(ResourceManager
					.getInstance().mActivity.getSoundManager(),
					ResourceManager.getInstance().mActivity, "win.ogg");
			mWin.setLoopCount(1);
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			mGameStart = SoundFactory.createSoundFromAsset(ResourceManager
					.getInstance().mActivity.getSoundManager(),
					ResourceManager.getInstance().mActivity, "gamestart.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			mGameOver = SoundFactory.createSoundFromAsset(ResourceManager
					.getInstance().mActivity.getSoundManager(),
					ResourceManager.getInstance().mActivity, "gameover.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
		// Click
		try {
			mClick = SoundFactory.createSoundFromAsset(ResourceManager
					.getInstance().mActivity.getSoundManager(),
					ResourceManager.getInstance().mActivity, "click.mp3");

		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			mLightning = SoundFactory.createSoundFromAsset(ResourceManager
					.getInstance().mActivity.getSoundManager(),
					ResourceManager.getInstance().mActivity, "lightning.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	public static boolean isSoundMuted() {
		return getInstance().mSoundsMuted;
	}

	public static void playMusic() {
		if (!isSoundMuted()) {
			mMusic.play();
		}
	}

	/**
	 * Not gated by the mute flag, so music that was started before muting can still be paused.
	 */
	public static void pauseMusic() {

		mMusic.pause();
	}

	public static void resumeMusic() {
		if (!isSoundMuted()) {
			mMusic.resume();
		}
	}

	public static float getMusicVolume() {

		return mMusic.getVolume();
	}

	public static void setMusicVolume(final float pVolume) {

		mMusic.setVolume(pVolume);
	}

	public static void playHit() {
		playSound(mHit);
	}

	public static void playExplode() {

		playSound(mExplode);
	}

	public static void playCombo() {
		playSound(mCombo);
	}

	public static void playBomb() {
		playSound(mBomb);
	}

	public static void playLightning() {
		playSound(mLightning);
	}

	public static void playClick() {

		mClick.play();
	}

	public static void playWin() {
		playSound(mWin);
	}

	public static void playStartGame() {
		playSound(mGameStart);
	}

	public static void playGameOver() {
		playSound(mGameOver);
	}

	/**
	 * Shared mute check for the effect methods; when muted the call does nothing.
	 */
	private static void playSound(final Sound pSound) {
		if (!isSoundMuted())
			pSound.play();
	}

}
