/*
 * Checks the framework layer through the running game: touch points map onto frame-buffer pixels,
 * the title music follows activity resume and pause and screen changes, and Graphics draws with a
 * vertical offset of 44 and alpha blending.
 */
package dp.android.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;

import dp.android.Line8_9008.Assets;
import dp.android.Line8_9008.GameScreen;
import dp.android.Line8_9008.GameTestBase;
import dp.android.Line8_9008.MydataScreen;
import dp.android.Line8_9008.Settings;
import dp.android.framework.Graphics;

import org.junit.Test;

/**
 * The framework under the game: touches scaled to the frame buffer, music that follows the
 * screens and the activity, and Graphics' offset and blending.
 */
public class FrameworkTest extends GameTestBase {
	@Test
	public void tapsLandOnTheButtonsTheyAreDrawnUnder() {
		startGame();
		assertTrue(runUntil(() -> Settings.state == 1, 100));
		// The taps at y 441 and 442 are one pixel apart yet land on different sides of the data
		// button, so touch scaling matches the frame buffer exactly.
		tap(27, 441);
		passes(1);
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
		tap(27, 442);
		passes(1);
		assertTrue(game.getCurrentScreen() instanceof MydataScreen);
	}

	@Test
	public void musicFollowsTheScreensAndTheActivity() throws Exception {
		start();
		// The test reads the media player behind bgm4 to see whether it is playing after each
		// resume and pause.
		MediaPlayer bgm4 = ((AndroidMusic) Assets.bgm4).mediaPlayer;
		controller.resume();
		assertTrue(bgm4.isPlaying());
		controller.pause();
		assertFalse(bgm4.isPlaying());
		controller.resume();
		assertTrue(bgm4.isPlaying());
		tap(160, 300);
		// This waits up to 400 × 5 ms for the render thread to reach GameScreen. After the pause,
		// the music is expected to be stopped.
		for (int i = 0; i < 400 && !(game.getCurrentScreen() instanceof GameScreen); i++)
			Thread.sleep(5);
		controller.pause();
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
		assertFalse(bgm4.isPlaying());
	}

	@Test
	public void graphicsDrawsFortyFourLowerAndBlends() {
		start();
		Graphics g = game.getGraphics();
		// Drawn at y −44, each rectangle lands in row 0. Half-alpha black over white leaves red at
		// about 255 × 127 / 255 ≈ 127, inside 110–145, while pixel 1 stays white.
		g.drawRect(0, -44, 2, 1, Color.WHITE);
		g.drawRect(0, -44, 1, 1, Color.argb(128, 0, 0, 0));
		Bitmap fb = game.getFrameBuffer();
		assertEquals(Color.WHITE, fb.getPixel(1, 0));
		int grey = Color.red(fb.getPixel(0, 0));
		assertTrue("" + grey, grey > 110 && grey < 145);
	}
}
