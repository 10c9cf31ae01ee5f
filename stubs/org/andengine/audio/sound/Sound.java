// Stand-in for AndEngine's Sound: makes no noise, counts its plays.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	Sound() {
	}

	/**
	 * Only counts; AndEngine's Sound plays through its SoundManager's SoundPool.
	 */
	public void play() {
		this.mPlayCount++;
	}

	public void setLoopCount(final int pLoopCount) {
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
