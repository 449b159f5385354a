/*
 * Turns asset files into playable objects. newMusic gives each file its own AndroidMusic, while
 * newSound loads every effect into the one SoundPool made in the constructor and wraps the id it
 * returns in an AndroidSound. A missing or unreadable asset becomes a RuntimeException that names
 * the file.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import dp.android.framework.Audio;
import dp.android.framework.Music;
import dp.android.framework.Sound;

import java.io.IOException;

/**
 * Loads tracks as MediaPlayers and effects into one SoundPool, from the assets.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		this.assets = activity.getAssets();
		// At most 20 effects sound at once, on the music stream; the last argument is the
		// sample-rate quality.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	public Music newMusic(String filename) {
		// The descriptor is closed when this block ends, which is after AndroidMusic's constructor
		// has set its player's data source and prepared it.
		try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'");
		}
	}

	public Sound newSound(String filename) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
			// The id from load is what AndroidSound later passes back to this same pool; the 1 is
			// the load priority.
			return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'");
		}
	}
}
