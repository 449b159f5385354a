package dp.android.framework;

/**
 * Loads tracks and sound effects from the assets.
 */
public interface Audio {
	public Music newMusic(String filename);

	public Sound newSound(String filename);
}
