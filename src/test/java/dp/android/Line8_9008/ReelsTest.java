/*
 * Tests Reels9JkDouble directly instead of through frames. show flies codes onto chosen cells,
 * hitCheck scores them, and each test reads reels.line, linenum and the Settings counters. The
 * last two tests run the reels' own start, control and stop loop for hundreds or thousands of
 * rounds so that the random parts are covered.
 */
package dp.android.Line8_9008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the slot: line shapes, the mask match, the pay table, the bingo card, the centre
 * checks, the double-up comparison and the payout the lottery steers to.
 */
public class ReelsTest extends GameTestBase {
	static final int CHERRY = 0x10, BAR = 0x300, DBAR = 0x500, JOKER = 0x1800, BLUE7 = 0x2800,
			RED7 = 0x4800, REPLAY = 0x7FF0;
	/**
	 * The eight lines, in the order hitCheck numbers them: three runs of consecutive cells, the
	 * two diagonals through cell 4, and three columns whose cells are 3 apart.
	 */
	static final int[][] LINES = { { 3, 4, 5 }, { 0, 1, 2 }, { 6, 7, 8 }, { 0, 4, 8 }, { 6, 4, 2 },
			{ 0, 3, 6 }, { 1, 4, 7 }, { 2, 5, 8 } };
	Reels9JkDouble reels;

	@Before
	public void quiet() {
		Settings.soundEnabled = false;
		reels = Settings.reels;
	}

	/** Flies the codes over the cells given in pairs (cell, code); every other cell shows none. */
	void show(int... cellCodes) {
		// Every cell is cleared first so that leftovers from an earlier call can't add hits.
		for (int c = 0; c < 9; c++)
			reels.smallsymbol[c][0].flying(0);
		for (int i = 0; i < cellCodes.length; i += 2)
			reels.smallsymbol[cellCodes[i]][0].flying(cellCodes[i + 1]);
	}

	int line(int l, int a, int b, int c) {
		show(LINES[l][0], a, LINES[l][1], b, LINES[l][2], c);
		return reels.hitCheck();
	}

	@Test
	public void eachLineShapePaysAlone() {
		for (int l = 0; l < 8; l++) {
			assertEquals(4, line(l, CHERRY, CHERRY, CHERRY));
			assertEquals(1, reels.linenum);
			// line[m] columns 2 to 4 must be non-zero only for the line that pays; cells 0, 1 and
			// 5 form no line, so nothing pays there.
			for (int m = 0; m < 8; m++)
				assertEquals(l == m, (reels.line[m][2] | reels.line[m][3] | reels.line[m][4]) != 0);
		}
		show(0, CHERRY, 1, CHERRY, 5, CHERRY);
		assertEquals(0, reels.hitCheck());
		assertEquals(0, reels.linenum);
	}

	@Test
	public void lineTakesTheHighestYakuAllThreeShare() {
		int[][] cases = { { BAR, DBAR, BAR, 4 }, { JOKER, BLUE7, RED7, 7 }, { JOKER, JOKER, JOKER, 8 },
				{ REPLAY, REPLAY, BAR, 5 }, { REPLAY, JOKER, BLUE7, 7 }, { REPLAY, REPLAY, REPLAY, 10 },
				{ CHERRY, BAR, CHERRY, -1 } };
		for (int[] c : cases) {
			line(0, c[0], c[1], c[2]);
			assertEquals(c[3] >= 0 ? 1 : 0, reels.linenum);
			if (c[3] >= 0)
				assertEquals(c[3], reels.line[0][0]);
		}
	}

	@Test
	public void eachYakuPaysItsOddsTimesTheBetAndTheBonusOdds() {
		int[][] codes = { { 0x10 }, { 0x20 }, { 0x40 }, { 0x80 }, { BAR, DBAR, BAR }, { BAR }, { DBAR },
				{ JOKER, BLUE7, RED7 }, { JOKER }, { BLUE7 }, { RED7 } };
		// At bet 16 each table value is expected doubled, for example DBAR 80 x 2 = 160, and
		// datasLineYaku[0][k] counts one hit for index k.
		int[] pay = { 4, 8, 12, 16, 24, 40, 80, 100, 200, 400, 800 };
		Settings.bet = 16;
		for (int k = 0; k < 11; k++) {
			int[] c = codes[k];
			assertEquals(pay[k] * 2, line(1, c[0], c[c.length / 2], c[c.length - 1]));
			assertEquals(1, Settings.datasLineYaku[0][k]);
		}
		// In free play, odds of 3 multiply the pay as well: 4 x 2 x 3 = 24. The counter stays at
		// 1, so free-play hits are not added to datasLineYaku.
		reels.freeStart();
		Settings.ctFreeGameOdds = 3;
		assertEquals(4 * 2 * 3, line(1, CHERRY, CHERRY, CHERRY));
		assertEquals(1, Settings.datasLineYaku[0][0]);
	}

	@Test
	public void sevensMarkTheBingoCardAndEachCardLineIsABingo() {
		// Sevens on cells 0, 1 and 2 mark that line of the card, so chkBingo reports a bingo.
		line(1, BLUE7, RED7, BLUE7);
		assertEquals(1, reels.ctAny7[3]);
		assertTrue(reels.chkBingo());
		assertEquals(1, Settings.datasAllYaku[7][2]);
		assertEquals(1, Settings.datasAllYaku[8][1]);
		assertEquals(1, Settings.datasAllYaku[0][0]);
		for (int[] l : LINES) {
			reels.clrBingo();
			assertFalse(reels.chkBingo());
			for (int c : l)
				Settings.mydatas7bingoPos[c] = 1;
			assertTrue(reels.chkBingo());
		}
		reels.clrBingo();
		// Cells 0, 1, 3, 5, 7 and 8 hold no three of any line in LINES, so there is no bingo.
		for (int c : new int[] { 0, 1, 3, 5, 7, 8 })
			Settings.mydatas7bingoPos[c] = 1;
		assertFalse(reels.chkBingo());
	}

	@Test
	public void centreJokerCentreSevenAndThreeJokers() {
		// A joker in the centre of a paying line counts as a centre joker and a wild hit, while a
		// seven in the centre counts only for chkCenterChangeHit; a centre joker on a line that
		// doesn't pay counts for neither.
		line(0, BLUE7, JOKER, RED7);
		assertTrue(reels.chkCenterJKHit() != 0);
		assertTrue(reels.chkWildHit());
		assertEquals(0, reels.chkCenterChangeHit());
		line(0, JOKER, BLUE7, RED7);
		assertEquals(0, reels.chkCenterJKHit());
		assertTrue(reels.chkCenterChangeHit() != 0);
		show(4, JOKER, 3, CHERRY, 5, BAR);
		reels.hitCheck();
		assertEquals(0, reels.chkCenterJKHit());
		assertFalse(reels.chkWildHit());
		// Jokers fill cells 0, 3, 6 and cells 2, 5, 8, two joker lines, so rightNextGame777
		// becomes 2, where GameJobsTest's single line gives 1.
		show(0, JOKER, 3, JOKER, 6, JOKER, 2, JOKER, 5, JOKER, 8, JOKER);
		reels.chk3wild();
		assertEquals(2, Settings.rightNextGame777);
	}

	@Test
	public void doubleUpComparesThePlayersReelWithTheDealers() {
		int[] seen = new int[4];
		for (int round = 0; round < 300; round++) {
			// Each round picks reel round % 3 and spins until all reels stop, then stakes 100; o
			// ranks the four outcomes in GameJobsTest's order. All four outcomes must occur in 300
			// rounds and match datasDouble[2] to [5].
			reels.doubleselectobj.setEffect();
			reels.doubleselectobj.select(round % 3);
			reels.doubleStart();
			reels.rDControl();
			while (!reels.chkReelAllStop())
				reels.reelControl();
			Settings.win = 100;
			int p = reels.getStopPic3(reels.doubleselectobj.getp());
			int d = reels.getStopPic3(reels.doubleselectobj.getd());
			int won = reels.doublehitCheck();
			int o = p > d ? 0 : reels.line[0][2] != 0 ? 1 : p < d ? 2 : 3;
			seen[o]++;
			assertEquals(new int[] { 200, 100 + reels.line[0][1], 0, 100 }[o], won);
			assertEquals(o == 1 ? 1 : 0, reels.linenum);
		}
		for (int o = 0; o < 4; o++) {
			assertTrue(seen[o] > 0);
			assertEquals(seen[o], Settings.datasDouble[2 + o]);
		}
	}

	@Test
	public void theLotteryKeepsThePayoutNearItsTarget() {
		for (int spin = 0; spin < 5000; spin++) {
			reels.allStart();
			reels.rControl();
			while (!reels.chkReelAllStop())
				reels.reelControl();
			// Each spin adds 8 to datasNormal[1] and hitCheck's pay to datasNormal[2]; after 5000
			// spins getbeaseOut must lie strictly between 80 and 110.
			Settings.datasNormal[1] += 8;
			Settings.datasNormal[2] += reels.hitCheck();
		}
		int out = Settings.getbeaseOut();
		assertTrue("payout " + out, out > 80 && out < 110);
	}
}
