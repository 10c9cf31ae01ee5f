/*
 * Keeps high scores, the sound setting, an endless-mode play count and an endless lock flag in one
 * object backed by Android SharedPreferences. init must run with a Context before any setter,
 * because it creates the editor the setters write through; until then the getters return 0 or
 * false. Each setter updates its cached field and commits the change at once, and every method is
 * synchronized.
 */
package rennovel.game.runtime.GameLevel.Element;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData {

	private static final String PREFS_NAME = "GAME_USERDATA";
	private static final String HIGHSCORE_LEVEL = "highScoreLevel";
	private static final String HIGHSCORE_ENDLESS = "highScoreEndless";
	private static final String SOUND_KEY = "soundKey";
	private static final String NUMBER_PLAY_ENDLESS = "playendless";
	private static final String ISLOCKENDLESS = "lockendlee";

	public SharedPreferences mSettings;
	public SharedPreferences.Editor mEditor;

	private static UserData INSTANCE = null;

	private int mHighScoreLevel;
	private int mHighScoreEndless;
	private boolean mSoundMuted;
	private int numberPlayEndless;
	private boolean isLockEndless;

	UserData() {
	}

	/**
	 * The instance is created lazily, and the static synchronized method keeps two threads from
	 * each creating one.
	 */
	public synchronized static UserData getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new UserData();
		} 
		return INSTANCE;
	}
	

	public synchronized void init(Context pContext) {
		// Later calls return early, so stored values are loaded only once and the cached fields
		// are never reread.
		if (mSettings != null) {
			return;
		}

		// Mode 0 is Context.MODE_PRIVATE.
		mSettings = pContext.getSharedPreferences(PREFS_NAME, 0);
		mEditor = mSettings.edit();
		
		mHighScoreLevel = mSettings.getInt(HIGHSCORE_LEVEL, 0);
		mHighScoreEndless = mSettings.getInt(HIGHSCORE_ENDLESS, 0);
		numberPlayEndless = mSettings.getInt(NUMBER_PLAY_ENDLESS, 0);
		isLockEndless = mSettings.getBoolean(ISLOCKENDLESS, false);
		// Sound is not muted when nothing has been stored yet.
		mSoundMuted = mSettings.getBoolean(SOUND_KEY, false);
		
	}

	public synchronized int getMaxHighScoreLevel() {
		
		return mHighScoreLevel;
	}
	
	public synchronized int getMaxHighScoreEndless() {
		
		return mHighScoreEndless;
	}
	
	public synchronized boolean getSoundMute() {
		return getInstance().mSoundMuted;
	}

	/**
	 * The value is stored as given, with no comparison against the previous high score.
	 */
	public synchronized void setHighScoreLevel(int newHighScore) {
		mHighScoreLevel = newHighScore;
		mEditor.putInt(HIGHSCORE_LEVEL, mHighScoreLevel);
		// commit() writes synchronously, and its boolean result is ignored.
		mEditor.commit();
	}
	
	public synchronized void setHighScoreEndless(int newHighScore) {
		mHighScoreEndless = newHighScore;
		mEditor.putInt(HIGHSCORE_ENDLESS, mHighScoreEndless);
		mEditor.commit();
	}

	public synchronized void setSoundMuted(boolean pSoundMuted) {
		mSoundMuted = pSoundMuted;
		mEditor.putBoolean(SOUND_KEY, mSoundMuted);
		mEditor.commit();
	}
	
	public synchronized int getNumberPlayEndless(){
		return numberPlayEndless;
	}
	
	public synchronized void incrementNumberPlayEndless(){
		numberPlayEndless++;
		mEditor.putInt(NUMBER_PLAY_ENDLESS, numberPlayEndless);
		mEditor.commit();
	}
	
	public synchronized boolean hasLockEndless(){
		return isLockEndless;
	}
	
	public synchronized void lockEndless(){
		isLockEndless = true;
		mEditor.putBoolean(ISLOCKENDLESS, isLockEndless);
		mEditor.commit();
	}
	

}
