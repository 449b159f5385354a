/*
 * One MediaPlayer is prepared from the asset descriptor in the constructor, and an isPrepared flag
 * tracks whether it is ready. stop clears the flag and play prepares the player again, because a
 * stopped MediaPlayer needs prepare before it can start. Every method is synchronized on the
 * instance, so calls from different threads don't interleave.
 */
package dp.android.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import dp.android.framework.Music;

import java.io.IOException;

/**
 * A track streamed by a MediaPlayer. play() prepares a stopped track again, so it plays once more.
 */
public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer;
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
				assetDescriptor.getStartOffset(), assetDescriptor.getLength());
		mediaPlayer.prepare();
		isPrepared = true;
	}

	public synchronized void play() {
		// A track that is already playing is left alone, so a repeated play doesn't restart it.
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!isPrepared) {
				// This is the blocking prepare: the caller waits until the player is ready.
				mediaPlayer.prepare();
				isPrepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized void stop() {
		mediaPlayer.stop();
		isPrepared = false;
	}

	public synchronized void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public synchronized void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}
