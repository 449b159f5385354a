package dp.android.Line8_9008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A spin through GameScreen and the real reels: the bet is taken, the reels stop, the win counts
 * up and is credited at the next spin.
 */
public class SpinTest extends GameTestBase {
	@Test
	public void spinTakesTheBetAndTheNextSpinCreditsTheWin() {
		startGame();
		assertTrue(runUntil(() -> Settings.state == 1, 100));
		tap(282, 504);
		passes(1);
		assertEquals(2, Settings.state);
		assertEquals(992, Settings.credit);
		assertEquals(1, Settings.datasNormal[0]);
		playOut();
		int credit = Settings.credit, won = Settings.win;
		assertEquals(Settings.originalWin, won);
		assertTrue(runUntil(() -> Settings.state == 1, 100));
		tap(282, 504);
		passes(1);
		assertEquals(credit + won - 8, Settings.credit);
	}
}
