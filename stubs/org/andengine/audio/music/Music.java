// Stand-in for AndEngine's Music: silent, keeps only its volume.
package org.andengine.audio.music;

public class Music {
	private float mVolume = 1.0f;

	/**
	 * Silent here; AndEngine's Music starts playback.
	 */
	public void play() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
