/*
 * Starts MAINActivity the way the app does and follows the screens on the game's own render
 * thread. An averageDeltaTime of 0 leads through BenchMark to TitleScreen. After a save, a fresh
 * activity loads credit, bet and counters and shows the title. Because the loop runs on another
 * thread, the first test polls with real sleeps and pauses the controller before reading pixels.
 */
package dp.android.Line8_9008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: a first start measures the frame time on the game's own render loop before the
 * title; a later start goes straight to the title with what was saved.
 */
public class StartTest extends GameTestBase {
	/**
	 * Polls for up to 3000 × 5 ms, about 15 s. It checks once more after the loop so that a
	 * condition met on the last sleep still counts.
	 */
	private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++)
			Thread.sleep(5);
		return done.getAsBoolean();
	}

	@Test
	public void firstStartMeasuresThenTitleThenATapShowsTheReels() throws Exception {
		// A zero averageDeltaTime makes the start go through BenchMark.
		Settings.averageDeltaTime = 0;
		controller = Robolectric.buildActivity(MAINActivity.class).setup();
		game = controller.get();
		assertTrue(waitFor(() -> game.getCurrentScreen() instanceof BenchMark));
		assertTrue(waitFor(() -> game.getCurrentScreen() instanceof TitleScreen));
		float measured = Settings.averageDeltaTime;
		// The measured frame time must fall between 0.016 and 0.048 s.
		assertTrue("" + measured, measured >= 0.016f && measured <= 0.048f);
		tap(160, 300);
		assertTrue(waitFor(() -> game.getCurrentScreen() instanceof GameScreen));
		Thread.sleep(1000);
		// Pausing stops the render thread, so the sampled pixels cannot change mid-check. The reel
		// pixel must differ from the side pixel and from the plain rgb(15, 15, 80) colour.
		controller.pause();
		Bitmap fb = game.getFrameBuffer();
		int reel = fb.getPixel(57, 218);
		assertNotEquals(fb.getPixel(3, 300), reel);
		assertNotEquals(Color.rgb(15, 15, 80), reel);
	}

	@Test
	public void laterStartGoesToTheTitleWithWhatWasSaved() {
		start();
		Settings.credit = 1234;
		Settings.bet = 16;
		Settings.datasNormal[0] = 7;
		Settings.save(game.getFileIO(), game);
		// The values are cleared after saving, so the asserted values can only come from the file.
		Settings.credit = Settings.datasNormal[0] = 0;
		Settings.bet = 8;
		Settings.averageDeltaTime = 0;
		// pause stops the render thread, so the explicit frame(0) is what advances the game.
		controller = Robolectric.buildActivity(MAINActivity.class).setup().pause();
		game = controller.get();
		assertEquals(1234, Settings.credit);
		assertEquals(16, Settings.bet);
		assertEquals(7, Settings.datasNormal[0]);
		frame(0);
		assertTrue(game.getCurrentScreen() instanceof TitleScreen);
	}
}
