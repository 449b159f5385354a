/*
 * Keeps the id that SoundPool.load returned and plays it on the pool it came from, once, at the
 * same volume on both channels.
 */
package dp.android.framework.impl;

import android.media.SoundPool;

import dp.android.framework.Sound;

/**
 * An effect loaded into the shared SoundPool.
 */
public class AndroidSound implements Sound {
	int soundId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	public void play(float volume) {
		// The last three arguments are priority 0, loop 0 (no repeat) and rate 1 (normal speed).
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
