package dp.android.framework;

/**
 * A streamed track. A stopped track plays again on the next play().
 */
public interface Music {
	public void play();

	public void stop();

	public void setLooping(boolean looping);

	public void setVolume(float volume);
}
