// Stand-in for AndEngine's Music: silent, keeps only its playing state and volume.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private float mVolume = 1.0f;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
