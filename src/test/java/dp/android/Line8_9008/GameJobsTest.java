/*
 * Drives GameScreen pass by pass through GameTestBase. A test either lays out a stop with stopOn
 * or taps buttons, then runs passes until Settings.state reaches the value it waits for. It then
 * checks credit, win, the counters in the Settings arrays or what GameScreen drew. Helpers share
 * state only through the static Settings and the current screen, and newPlayer resets both before
 * each test.
 */
package dp.android.Line8_9008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The jobs of GameScreen's state machine with the real reels: bet, the win banner and coins, auto
 * play, double-up, super bonus, joker bonus, free-game upgrades, the forced 777 and the symbol
 * overlays. A stop is laid
 * out by flying symbols over the cells, which stand for them in the hit check.
 */
public class GameJobsTest extends GameTestBase {
	/**
	 * These are the symbol codes flown onto cells; ReelsTest uses the same values.
	 */
	static final int CHERRY = 0x10, JOKER = 0x1800, BLUE7 = 0x2800, RED7 = 0x4800;

	/** Lets GameScreen check a stop whose cells show the codes (0: nothing). */
	void stopOn(int... codes) {
		// Cells 0 to 8 take codes in order, so a call needs nine codes.
		for (int c = 0; c < 9; c++)
			Settings.reels.smallsymbol[c][0].flying(codes[c]);
		// Setting state 4 and running one pass makes GameScreen check the cells as laid out.
		Settings.state = 4;
		passes(1);
	}

	/** From GOOD LUCK: doubles, picks reel 0 and waits for the check. */
	void doubleRound() {
		// After the double tap's pass the state must be 12; only then is reel 0 picked, and the
		// round counts as checked once state 14 is reached within 1000 passes.
		tap(160, 200);
		passes(1);
		assertEquals(12, Settings.state);
		tap(60, 300);
		assertTrue(runUntil(() -> Settings.state == 14, 1000));
	}

	/** Counts the bonus spins until the bonus hands its win to double-up. */
	int bonusSpins(int spinState) {
		int spins = 0;
		// The count rises on entries into spinState, so a spin that stays there for several passes
		// counts once; the loop ends at state 10 or after 40000 passes.
		for (int i = 0; i < 40000 && Settings.state != 10; i++) {
			int before = Settings.state;
			passes(1);
			if (Settings.state == spinState && before != spinState)
				spins++;
		}
		return spins;
	}

	@Test
	public void betRisesByTheMinimumWrapsAndDropsBackAfterAGame() {
		startGame();
		runUntil(() -> Settings.state == 1, 100);
		// Starting from _BET_MIN, each tap at (217, 504) gives 16, 24, 32 and 40, and the fifth
		// tap wraps back to 8.
		int[] bets = { 16, 24, 32, 40, 8 };
		for (int b : bets) {
			tap(217, 504);
			passes(1);
			assertEquals(b, Settings.bet);
		}
		// One more tap raises the bet to 16 before the start tap at (282, 504); after the game,
		// the bet tap must read 8 rather than continue from 16.
		tap(217, 504);
		passes(1);
		tap(282, 504);
		passes(1);
		playOut();
		runUntil(() -> Settings.state == 1, 100);
		tap(217, 504);
		passes(1);
		assertEquals(8, Settings.bet);
		// The bet tap changes nothing when credit is 10 with no win, and nothing while ctFreeGame
		// is 1, even with 1000 credit.
		Settings.credit = 10;
		Settings.win = 0;
		tap(217, 504);
		passes(1);
		assertEquals(8, Settings.bet);
		Settings.credit = 1000;
		Settings.ctFreeGame = 1;
		tap(217, 504);
		passes(1);
		assertEquals(8, Settings.bet);
	}

	@Test
	public void aBigWinShowsItsBannerAndThrowsCoins() {
		GameScreen screen = startGame();
		// With sound off, the banner and the upgrade still come.
		Settings.soundEnabled = false;
		// 0x500 is the code ReelsTest calls DBAR, and DBAR pays 80 per line at bet 8; all nine
		// cells light all eight lines, so 8 x 80 = 640.
		stopOn(0x500, 0x500, 0x500, 0x500, 0x500, 0x500, 0x500, 0x500, 0x500);
		assertEquals(640, Settings.originalWin);
		screen.present(0);
		// A pixel is sampled with the banner up, then dispwin is reset and the frame redrawn; a
		// different colour at (150, 290) shows the banner had been drawn there.
		int banner = game.getFrameBuffer().getPixel(150, 290);
		screen.dispwin.init();
		screen.present(0);
		assertTrue(banner != game.getFrameBuffer().getPixel(150, 290));
		// The coins must start flying within 100 passes, then land with state back at 0 or 1
		// within 1000.
		assertTrue(runUntil(() -> screen.dcoin[0].isFlying(), 100));
		assertTrue(runUntil(() -> Settings.state <= 1 && !screen.dcoin[0].isFlying(), 1000));
	}

	@Test
	public void autoPlaySpinsUntilCreditCannotCoverTheBet() {
		GameScreen screen = startGame();
		runUntil(() -> Settings.state == 1, 100);
		tap(160, 504);
		passes(1);
		assertTrue(screen.autoFl);
		// A start tap in the pass that auto play spins takes no second bet.
		tap(282, 504);
		passes(1);
		// One bet of 8 taken from 1000 leaves 992, and datasNormal[0] counts one game.
		assertEquals(992, Settings.credit);
		assertEquals(1, Settings.datasNormal[0]);
		assertTrue(playUntil(() -> Settings.datasNormal[0] >= 3 && Settings.state == 0));
		// With credit and win both 0 the next bet can't be covered, so 100 passes later the state
		// is still 0 and the game count hasn't moved.
		Settings.credit = Settings.win = 0;
		int games = Settings.datasNormal[0];
		passes(100);
		assertEquals(0, Settings.state);
		assertEquals(games, Settings.datasNormal[0]);
	}

	@Test
	public void doubleUpWinsLosesOrKeepsAndPaysTheRest() {
		startGame();
		Settings.win = 100;
		tap(90, 504);
		// With a win of 100 pending, the tap at (90, 504) leads to state 11.
		assertTrue(runUntil(() -> Settings.state == 11, 100));
		doubleRound();
		Reels9JkDouble reels = Settings.reels;
		int p = reels.getStopPic3(0), d = reels.getStopPic3(reels.doubleselectobj.getd());
		// The order matches ReelsTest. A higher player value turns 100 into 200; otherwise a hit
		// line pays 100 plus line[0][1]; otherwise a lower value loses everything; a tie keeps
		// 100.
		int expected = p > d ? 200 : reels.line[0][2] != 0 ? 100 + reels.line[0][1] : p < d ? 0 : 100;
		assertEquals(expected, Settings.win);
		// datasDouble[7] holds the 100 that went in and datasDouble[8] the amount that came back.
		assertEquals(1, Settings.datasDouble[0]);
		assertEquals(100, Settings.datasDouble[7]);
		assertEquals(expected, Settings.datasDouble[8]);
		if (expected > 0) {
			assertTrue(runUntil(() -> Settings.state == 11, 100));
			// A win returns to state 11, where the tap at (208, 380) takes it; a loss reaches
			// state 16 and is closed by a tap at (160, 300). Either way credit ends at 1000 plus
			// the amount won.
			tap(208, 380);
			assertTrue(runUntil(() -> Settings.state == 0, 2000));
		} else {
			assertTrue(runUntil(() -> Settings.state == 16, 100));
			tap(160, 300);
			assertTrue(runUntil(() -> Settings.state == 0, 200));
		}
		assertEquals(1000 + expected, Settings.credit);
		assertEquals(0, Settings.win);
	}

	@Test
	public void doubleUpStopsAtTheLimitAndPaysOut() {
		startGame();
		// Each round stakes _NUM_DOUBLEMAX with no credit, and rounds repeat until one reaches
		// state 15, up to 50 of them.
		for (int i = 0; i < 50 && Settings.state != 15; i++) {
			Settings.win = Settings._NUM_DOUBLEMAX;
			Settings.credit = 0;
			Settings.state = 11;
			doubleRound();
			runUntil(() -> Settings.state != 14, 100);
		}
		assertEquals(15, Settings.state);
		int win = Settings.win;
		// Credit started at 0, so when state 0 is reached it must equal the whole win paid in;
		// datasDouble[6] counts at least this stop.
		assertTrue(runUntil(() -> Settings.state == 0, 20000));
		assertEquals(win, Settings.credit);
		assertTrue(Settings.datasDouble[6] >= 1);
	}

	@Test
	public void aBingoLineStartsTheSuperBonusOnItsOwnStrips() {
		startGame();
		// Cells 0, 1 and 2 form ReelsTest's LINES[1], so the card already shows a line and the
		// start tap leads to the super bonus at state 30.
		Settings.mydatas7bingoPos[0] = Settings.mydatas7bingoPos[1] = Settings.mydatas7bingoPos[2] = 1;
		runUntil(() -> Settings.state == 1, 100);
		tap(282, 504);
		assertTrue(runUntil(() -> Settings.state == 30, 2000));
		assertEquals(1, Settings.datasScatterGame[0]);
		// The card is cleared once the bonus begins.
		assertFalse(Settings.reels.chkBingo());
		// nextCtFreegame is read before state 34; values 0, 1 and 2 select 5, 7 and 20 spins
		// below.
		int next = Settings.nextCtFreegame;
		assertTrue(runUntil(() -> Settings.state == 34, 2000));
		// Reel kind is 20 during the bonus and 0 again afterwards; the odds multiplier is one of
		// 1, 2, 3 or 5.
		assertEquals(20, Settings.reels.getReelKind(0));
		assertTrue(java.util.Arrays.asList(1, 2, 3, 5).contains(Settings.ctFreeGameOdds));
		int before = Settings.win;
		assertEquals(new int[] { 5, 7, 20 }[next], bonusSpins(36));
		assertEquals(0, Settings.reels.getReelKind(0));
		assertEquals(0, Settings.ctFreeGame);
		// The bonus hands its total over as originalWin, and datasScatterGame[1] records only what
		// the bonus added on top of before.
		assertEquals(Settings.win, Settings.originalWin);
		assertEquals(Settings.win - before, Settings.datasScatterGame[1]);
	}

	@Test
	public void aCentreJokerOnAPayingLineStartsTheJokerBonus() {
		startGame();
		// A joker between two blue sevens on cells 3, 4 and 5 pays 100 and leads to state 50;
		// exactly five spins enter state 53.
		stopOn(0, 0, 0, BLUE7, JOKER, BLUE7, 0, 0, 0);
		assertEquals(100, Settings.originalWin);
		assertTrue(runUntil(() -> Settings.state == 50, 2000));
		assertEquals(1, Settings.datasWildGame[0]);
		assertEquals(5, bonusSpins(53));
		assertEquals(0, Settings.reels.getReelKind(0));
		assertEquals(Settings.win - 100, Settings.datasWildGame[1]);
	}

	@Test
	public void everyNinthJokerBonusIsASuperBonus() {
		startGame();
		// With eight joker bonuses already counted, this stop must reach state 30 before any
		// higher state, and datasScatterGame[0] counts it.
		Settings.datasWildGame[0] = 8;
		stopOn(0, 0, 0, BLUE7, JOKER, BLUE7, 0, 0, 0);
		assertTrue(runUntil(() -> Settings.state >= 30, 2000));
		assertEquals(30, Settings.state);
		assertEquals(1, Settings.datasScatterGame[0]);
	}

	@Test
	public void aCentreSevenUpgradesTheNextBonusAndThreeSevensRunTheRoulette() {
		GameScreen screen = startGame();
		// With sound off, the banner and the upgrade still come.
		Settings.soundEnabled = false;
		// A seven in the centre cell raises nextCtFreegame to 1 at once, and it is still 1 when
		// state 0 is reached.
		stopOn(0, 0, 0, JOKER, BLUE7, RED7, 0, 0, 0);
		assertEquals(1, Settings.nextCtFreegame);
		assertTrue(runUntil(() -> Settings.state == 0, 2000));
		assertEquals(1, Settings.nextCtFreegame);
		assertFalse(screen.freegamectobj.isDisping());
		// Sevens on cells 0, 5 and 7 lead to state 9, where freegamectobj is shown; its final pat
		// becomes nextCtFreegame.
		stopOn(BLUE7, 0, CHERRY, 0, CHERRY, RED7, CHERRY, BLUE7, 0);
		assertTrue(runUntil(() -> Settings.state == 9, 2000));
		assertTrue(screen.freegamectobj.isDisping());
		assertTrue(runUntil(() -> Settings.state != 9, 2000));
		assertEquals(screen.freegamectobj.pat, Settings.nextCtFreegame);
	}

	@Test
	public void threeJokersOnALineForceALineOfSevensNextSpin() {
		startGame();
		// Jokers on cells 0, 3 and 6 form LINES[5] and set rightNextGame777 to 1. By state 6 of
		// the next spin it is spent, and some hit line has line[0] of 9 or more.
		stopOn(JOKER, 0, 0, JOKER, 0, 0, JOKER, 0, 0);
		assertTrue(runUntil(() -> Settings.state == 1, 2000));
		assertEquals(1, Settings.rightNextGame777);
		tap(282, 504);
		assertTrue(runUntil(() -> Settings.state == 6, 2000));
		assertEquals(0, Settings.rightNextGame777);
		boolean sevens = false;
		for (int[] line : Settings.reels.line)
			sevens |= line[0] >= 9 && line[2] != 0;
		assertTrue(sevens);
	}

	@Test
	public void flyingSymbolsComeBackAfterAResumeAndClearAtTheNextSpin() {
		startGame();
		Settings.reels.smallsymbol[4][0].flying(BLUE7);
		// A resume and pause through the lifecycle keep the flying symbol and its code; the next
		// start tap clears it.
		controller.resume().pause();
		assertTrue(Settings.reels.smallsymbol[4][0].isFlying());
		assertEquals(BLUE7, Settings.reels.smallsymbol[4][0].type);
		runUntil(() -> Settings.state == 1, 100);
		tap(282, 504);
		passes(1);
		assertFalse(Settings.reels.smallsymbol[4][0].isFlying());
	}
}
