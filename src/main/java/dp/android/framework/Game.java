package dp.android.framework;

import android.content.Context;

/**
 * What a screen reaches of the running game: its drawing, sound, input and files, and the switch
 * to the next screen.
 */
public interface Game {
	public Input getInput();

	public FileIO getFileIO();

	public Graphics getGraphics();

	public Audio getAudio();

	public Context getContext();

	/**
	 * Pauses and disposes the current screen, then resumes the new one before its first present.
	 */
	public void setScreen(Screen screen);
}
