/*
 * Drives the menu screens reached from the reel screen by tapping frame-buffer coordinates and
 * running game passes, then checks page indexes, started intents, credits and pixels. Most tests
 * begin with startGame and wait until Settings.state is 1 before any tap. Credit changes are also
 * checked against what Settings.load reads back from the save file. The billing flag is static, so
 * the coin-shop test puts it back in a finally block.
 */
package dp.android.Line8_9008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import dp.android.billing.Billing;

import org.junit.Test;

/**
 * The screens around the game: the statistics pages, the store links, the coin shop, the title's
 * fairies, the credit help and the fade every screen starts with.
 */
public class ScreensTest extends GameTestBase {
	/**
	 * Runs one pass after the tap so that a page step or screen change is in place before the
	 * caller inspects it.
	 */
	private void open(int x, int y) {
		tap(x, y);
		passes(1);
	}

	/**
	 * isInstance also accepts subclasses of the given screen class.
	 */
	private boolean at(Class<?> screen) {
		return screen.isInstance(game.getCurrentScreen());
	}

	@Test
	public void dataPagesFadeInAndStepBothWays() {
		startGame();
		assertTrue(runUntil(() -> Settings.state == 1, 100));
		// The button at (27, 455) opens MydataScreen, which starts on page 0.
		open(27, 455);
		MydataScreen data = (MydataScreen) game.getCurrentScreen();
		assertEquals(0, data.page);
		Bitmap fb = game.getFrameBuffer();
		// This is sampled on the first frame, during the fade. Once the fade has settled the pixel
		// no longer changes, and its blue channel is more than four times the first: a first blue
		// of 20 needs a settled blue above 80.
		int first = fb.getPixel(160, 300);
		passes(14);
		int shown = fb.getPixel(160, 300);
		passes(10);
		assertEquals(shown, fb.getPixel(160, 300));
		assertTrue(Color.blue(first) * 4 < Color.blue(shown));
		// Taps on the right half step forward one page. After page 7 the next step leaves for
		// GameScreen, while a left-half tap on page 0 steps back out.
		for (int p = 1; p <= 7; p++) {
			open(240, 300);
			assertEquals(p, data.page);
		}
		open(240, 300);
		assertTrue(at(GameScreen.class));
		open(27, 455);
		open(80, 300);
		assertTrue(at(GameScreen.class));
	}

	@Test
	public void otherAppsOpenStoreLinksAndStepPages() {
		startGame();
		assertTrue(runUntil(() -> Settings.state == 1, 100));
		open(27, 483);
		OtherAppScreen apps = (OtherAppScreen) game.getCurrentScreen();
		// The first entry starts an ACTION_VIEW intent for its market link.
		open(160, 130);
		Intent link = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("market://details?id=dp.android.Line8_9007", link.getDataString());
		// An arrow's inner edge overlaps the last row of the page it flips to.
		open(275, 470);
		// Neither arrow tap started an activity, so they flipped pages rather than opening a link.
		open(45, 470);
		assertEquals(0, apps.page);
		assertNull(shadowOf(game).getNextStartedActivity());
		open(295, 480);
		assertEquals(1, apps.page);
		open(25, 480);
		assertEquals(0, apps.page);
		// A back tap on page 0 leaves the screen, and so do two forward taps from page 0, so page
		// 1 is the last page.
		open(25, 480);
		assertTrue(at(GameScreen.class));
		open(27, 483);
		open(295, 480);
		open(295, 480);
		assertTrue(at(GameScreen.class));
	}

	@Test
	public void coinShopSellsPacksOnlyWhenPaid() {
		startGame();
		assertTrue(runUntil(() -> Settings.state == 1, 100));
		// Both (27, 427) and (27, 509) open the coin shop, and (25, 480) leaves it.
		open(27, 427);
		assertTrue(at(CoinshopScreen.class));
		open(25, 480);
		assertTrue(at(GameScreen.class));
		open(27, 509);
		assertTrue(at(CoinshopScreen.class));
		// While the purchase is unpaid, credit stays at 1000. Paid packs then add 1000, 5000 and
		// 12000.
		open(160, 170);
		assertEquals(1000, Settings.credit);
		Billing.setAnswerPaidForTest(true);
		try {
			open(160, 170);
			assertEquals(2000, Settings.credit);
			open(160, 250);
			assertEquals(7000, Settings.credit);
			open(160, 330);
			assertEquals(19000, Settings.credit);
		} finally {
			Billing.setAnswerPaidForTest(false);
		}
		// Clearing the credit and reloading shows that each paid purchase was saved.
		Settings.credit = 0;
		Settings.load(game.getFileIO());
		assertEquals(19000, Settings.credit);
		open(25, 480);
		assertTrue(at(GameScreen.class));
	}

	@Test
	public void titleFairiesFly() {
		start();
		passes(15);
		// The copy is taken after 15 passes. Redrawing only the background over the whole frame
		// changes it, so something else was drawn on top.
		Bitmap fb = game.getFrameBuffer(), shown = fb.copy(Bitmap.Config.ARGB_8888, false);
		game.getGraphics().drawPixmap(Assets.datasbase, 0, -44, 0, 0, 320, 568);
		assertFalse(shown.sameAs(fb));
	}

	@Test
	public void creditHelpGivesTenBetsAfterTenSeconds() throws Exception {
		startGame();
		Settings.credit = 0;
		// Help waits on real time, so the loop sleeps. The 400 iterations of at least 30 ms each
		// allow about 12 s. The 80 credits are ten bets of 8 and are also found in the save file.
		long start = System.nanoTime();
		for (int i = 0; i < 400 && Settings.credit == 0; i++) {
			frame(0.036f);
			Thread.sleep(30);
		}
		assertTrue(System.nanoTime() - start >= 10000000000L);
		assertEquals(80, Settings.credit);
		Settings.credit = 0;
		Settings.load(game.getFileIO());
		assertEquals(80, Settings.credit);
	}
}
