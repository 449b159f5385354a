/*
 * onCreate builds the frame buffer, render view and services once, then the Activity lifecycle
 * drives both the current screen and the render thread. onResume resumes the screen before it
 * starts the thread; onPause stops the thread before it pauses the screen, and disposes the screen
 * only when the Activity is finishing. The render thread reads the screen through getCurrentScreen
 * on every frame, so setScreen's switch takes effect from the next frame.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import dp.android.framework.Audio;
import dp.android.framework.FileIO;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

/**
 * The full-screen Activity that runs the game: a 320 x 568 frame buffer drawn by the screens on the
 * render thread and shown scaled to the window.
 */
public abstract class AndroidGame extends Activity implements Game {
	AndroidFastRenderView renderView;
	Bitmap frameBuffer;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		frameBuffer = Bitmap.createBitmap(320, 568, Config.ARGB_8888);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		// AndroidInput scales touches to the same 320 x 568 units as the buffer above, so a touch
		// coordinate is a frame-buffer pixel; both sizes must change together.
		input = new AndroidInput(renderView, 320, 568);
		// getStartScreen runs after every service is set, so the start screen's constructor can
		// already use graphics, audio, input and files.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		// The screen is resumed first, so the thread's first update runs on a resumed screen.
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Joining the render thread first means no update or present runs while the screen is
		// being paused or disposed.
		renderView.pause();
		screen.pause();
		if (isFinishing())
			screen.dispose();
	}

	public Input getInput() {
		return input;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public Audio getAudio() {
		return audio;
	}

	public Context getContext() {
		return this;
	}

	public void setScreen(Screen screen) {
		// The null check comes before the old screen is touched, so a rejected call leaves the
		// current screen as it was.
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		// Current before update(0), so that a screen replacing itself there stays replaced.
		this.screen = screen;
		// update(0) lets the new screen act at once, with no time counted as passed.
		screen.update(0);
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	public Bitmap getFrameBuffer() {
		return frameBuffer;
	}

	public abstract Screen getStartScreen();
}
