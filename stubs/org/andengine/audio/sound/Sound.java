// Stand-in for AndEngine's Sound: makes no noise, counts its plays.
package org.andengine.audio.sound;

public class Sound {
	private int mLoopCount;
	private int mPlayCount;

	Sound() {
	}

	public void play() {
		this.mPlayCount++;
	}

	public void setLoopCount(final int pLoopCount) {
		this.mLoopCount = pLoopCount;
	}

	public int getLoopCount() {
		return this.mLoopCount;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
