// Stand-in for AndEngine's SoundManager: an empty token, no audio is played.
package org.andengine.audio.sound;

/**
 * Empty; AndEngine's SoundManager holds a SoundPool and the loaded sounds.
 */
public class SoundManager {
}
