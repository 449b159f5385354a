package dp.android.Line8_9008;

import android.graphics.Color;

import dp.android.framework.Graphics;

import java.util.Random;

/**
 * The slot: nine one-cell reels, reel i at row i / 3 and column i % 3, centred on x 57/160/263
 * and y 174/249/324. Symbols are masks over eleven line yaku, yaku k at bit 4 + k: cherry,
 * orange, bell, melon, any bar, bar, double bar, any 7, joker, blue 7, red 7. The kinds 0..8
 * (also their rank and sprite) carry MASK[kind]; the overlay code 0x7FF0 (replay, sprite 9)
 * takes part in all eleven, and a flying small symbol stands for its cell. A line pays the yaku
 * of the highest bit set in all three cells, PAY[k] coins per _BET_MIN bet, scaled by the bet
 * and in a bonus spin times ctFreeGameOdds.
 * <p>
 * Each stop first draws the outcome (one yaku line or a loss) from a table of weights per 10000:
 * RICH below a normal-play payout of 95 %, LEAN from there, BONUS in bonus spins. A yaku is put
 * on a random line and the other cells are filled by FILL weights, drawn again until no other
 * line pays (200 tries at most). The double-up stops the middle reels on kinds of equal odds.
 * <p>
 * In normal spins only, hitCheck counts the statistics and marks cell k of the 7-bingo card when
 * it shows a blue or red 7; ctAny7[n] is set when n such 7s show (3: three or more),
 * which a small win now and then brings off its line. Three jokers on a line
 * grant a forced 777 (chk3wild). A joker or a 7 on the centre cell of a paying line starts the
 * joker bonus or lengthens the next bonus. The double-up compares the kinds of the player's and
 * the dealer's middle reel: higher doubles the win, else a paying middle line adds its pay, lower
 * loses all, equal keeps it.
 * <p>
 * A reel strip is 20 sprites of 72 px; the reel window shows the strip from pos down 72 px.
 * Every 16 ms step a spinning reel speeds up by 2 px to 24 px; once it has gone round and its
 * stop order has waited 5 steps per reel before it, it runs three more sprites onto the target,
 * slowing to a fifth of the distance left per step, so the reels stop one by one.
 */
public class Reels9JkDouble {
	private static Random rand = new Random();
	static final int[] MASK = { 0x0010, 0x0020, 0x0040, 0x0080, 0x0300, 0x0500, 0x1800, 0x2800, 0x4800 };
	private static final int[] PAY = { 4, 8, 12, 16, 24, 40, 80, 100, 200, 400, 800 };
	private static final int[][] LINES = { { 3, 4, 5 }, { 0, 1, 2 }, { 6, 7, 8 }, { 0, 4, 8 },
			{ 6, 4, 2 }, { 0, 3, 6 }, { 1, 4, 7 }, { 2, 5, 8 } };
	// Normal strips, then the super-bonus strips rich in 7s and jokers.
	private static final int[][] STRIP = { { 0, 1, 2, 3, 0, 4, 1, 5, 2, 6, 3, 0, 7, 1, 4, 2, 8, 3, 5, 6 },
			{ 6, 7, 0, 8, 6, 1, 7, 4, 8, 6, 2, 5, 7, 8, 3, 6, 7, 0, 8, 6 } };
	// Fill weights of the kinds on each strip set, then their sum.
	private static final int[][] FILL = { { 80, 80, 80, 80, 60, 60, 40, 1, 1, 482 },
			{ 6, 6, 6, 6, 6, 6, 8, 3, 3, 50 } };
	private static final int[] RICH = { 1200, 1000, 750, 550, 380, 200, 100, 100, 14, 14, 8 };
	private static final int[] LEAN = { 1000, 800, 600, 450, 300, 160, 80, 80, 10, 12, 7 };
	private static final int[] BONUS = { 1500, 1200, 1000, 800, 500, 250, 100, 100, 20, 10, 5 };
	private static final int STRIP_LENGTH = 20 * 72, SPEED = 24;
	private int[] stop = new int[9], pos = new int[9], spd = new int[9], run = new int[9];
	private int[] rem = new int[9], wait = new int[9];
	private boolean[] mov = new boolean[9], ord = new boolean[9], hit = new boolean[9];
	private boolean bonus = false, force777 = false;
	private int reelKind = 0;
	public static boolean reelpink = false;
	public int[][] line = new int[8][5];
	public int linenum = 0;
	public int[] ctAny7 = new int[4];
	public FlySymbol[][] smallsymbol = new FlySymbol[9][3];
	public FlySymbol[] bigsymbol = new FlySymbol[9];
	public DoubleSelectObj doubleselectobj = new DoubleSelectObj();

	public Reels9JkDouble() {
		for (int i = 0; i < 9; i++) {
			bigsymbol[i] = new FlySymbol();
			for (int j = 0; j < 3; j++)
				smallsymbol[i][j] = new FlySymbol();
		}
		bingobonusstartPos();
	}

	/**
	 * The sprite of a code: 9 for replay and anything that is no kind's mask.
	 */
	static int sprite(int code) {
		for (int s = 0; s < 9; s++)
			if (MASK[s] == code)
				return s;
		return 9;
	}

	private int code(int c) {
		for (int j = 0; j < 3; j++)
			if (smallsymbol[c][j].isFlying())
				return smallsymbol[c][j].type;
		return MASK[STRIP[reelKind / 20][stop[c]]];
	}

	/**
	 * The yaku line l pays, -1 for none.
	 */
	private int lineYaku(int l) {
		int m = code(LINES[l][0]) & code(LINES[l][1]) & code(LINES[l][2]) & 0x7FF0;
		return m == 0 ? -1 : 27 - Integer.numberOfLeadingZeros(m);
	}

	private boolean isKind(int c, int a, int b) {
		int s = sprite(code(c));
		return s == a || s == b;
	}

	private void start(int from, int to) {
		reelClr();
		for (int i = from; i <= to; i++) {
			mov[i] = true;
			ord[i] = false;
			spd[i] = 0;
			run[i] = 0;
			rem[i] = -1;
		}
	}

	public void allStart() {
		bonus = false;
		start(0, 8);
	}

	public void freeStart() {
		bonus = true;
		start(0, 8);
	}

	public void doubleStart() {
		start(3, 5);
	}

	public void reelControl() {
		for (int i = 0; i < 9; i++) {
			if (!mov[i])
				continue;
			if (rem[i] < 0) {
				if (spd[i] < SPEED)
					spd[i] += 2;
				pos[i] = (pos[i] - spd[i] + STRIP_LENGTH) % STRIP_LENGTH;
				run[i] += spd[i];
				// The last three sprites before the target are put in place while the strip is a
				// blur, keeping the offset within the sprite.
				if (ord[i] && run[i] >= STRIP_LENGTH && --wait[i] < 0)
					rem[i] = 216 + pos[i] % 72;
			} else {
				rem[i] -= Math.min(spd[i], Math.max(3, rem[i] / 5));
				if (rem[i] <= 0) {
					rem[i] = 0;
					mov[i] = false;
					if (Settings.soundEnabled)
						Assets.stop01.play(1);
				}
				pos[i] = (stop[i] * 72 + rem[i]) % STRIP_LENGTH;
			}
		}
	}

	public boolean chkAllRound() {
		for (int i = 0; i < 9; i++)
			if (mov[i] && run[i] < STRIP_LENGTH)
				return false;
		return true;
	}

	public boolean chkReelAllStop() {
		for (int i = 0; i < 9; i++)
			if (mov[i])
				return false;
		return true;
	}

	public void reelClr() {
		for (int l = 0; l < 8; l++)
			line[l] = new int[5];
		linenum = 0;
		hit = new boolean[9];
	}

	public int getReelKind(int i) {
		return reelKind;
	}

	public void reelKindChg(int kind) {
		reelKind = kind;
	}

	public void bingobonusstartPos() {
		for (int i = 0; i < 9; i++) {
			stop[i] = rand(20);
			pos[i] = stop[i] * 72;
		}
	}

	/**
	 * Draws reel i in its cell; a pink tint while it spins towards a big outcome, a white flash
	 * on even lampMusk when the cell is in a paying line.
	 */
	public void draw(Graphics g, int i, int lampMusk) {
		int x = 9 + i % 3 * 103, y = 138 + i / 3 * 75, a = pos[i] / 72, o = pos[i] % 72;
		int[] strip = STRIP[reelKind / 20];
		g.drawPixmap(Assets.reel, x, y, 0, strip[a] * 72 + o, 96, 72 - o);
		if (o != 0)
			g.drawPixmap(Assets.reel, x, y + 72 - o, 0, strip[(a + 1) % 20] * 72, 96, o);
		if (reelpink && mov[i])
			g.drawRect(x, y, 96, 72, Color.argb(80, 255, 80, 180));
		if (hit[i] && lampMusk % 2 == 0)
			g.drawRect(x, y, 96, 72, Color.argb(96, 255, 255, 255));
	}

	/**
	 * Index k drawn with weight w[k] out of total, -1 for the rest.
	 */
	private static int pick(int[] w, int total) {
		int r = rand(total);
		for (int k = 0; k < w.length; k++)
			if ((r -= w[k]) < 0)
				return k;
		return -1;
	}

	/**
	 * A random stop of reel i that shows kind s.
	 */
	private void put(int i, int s) {
		do
			stop[i] = rand(20);
		while (STRIP[reelKind / 20][stop[i]] != s);
	}

	/**
	 * Orders all nine reels to stop on yaku k (-1 a loss) on one random line.
	 */
	private void setStops(int k) {
		int l = rand(8), t = 0, m;
		int[] fill = FILL[reelKind / 20];
		// Now and then a small win also shows three 7s off its line.
		boolean scatter = k >= 0 && k < 7 && rand(100) == 0;
		do {
			for (int i = 0; i < 9; i++)
				put(i, pick(fill, fill[9]));
			if (k >= 0)
				for (int j = 0; j < 3; j++) {
					int s;
					do
						s = rand(9);
					while ((MASK[s] >> 4 + k & 1) == 0);
					put(LINES[l][j], s);
				}
			for (int c = rand(9), n = 0; scatter && n < 3; c = (c + 1) % 9)
				if (c != LINES[l][0] && c != LINES[l][1] && c != LINES[l][2]) {
					put(c, 7 + rand(2));
					n++;
				}
			for (m = 0; m < 8 && lineYaku(m) == (m == l ? k : -1); m++)
				;
		} while (m < 8 && ++t < 200);
		for (int i = 0; i < 9; i++) {
			ord[i] = true;
			wait[i] = i * 5;
		}
	}

	public void rControl() {
		int k = force777 ? 9 + rand(2) : pick(Settings.getbeaseOut() < 95 ? RICH : LEAN, 10000);
		force777 = false;
		if (k >= 7)
			reelpink = true;
		setStops(k);
	}

	public void set777() {
		force777 = true;
	}

	public void rWControl() {
		setStops(pick(BONUS, 10000));
	}

	public void rDControl() {
		for (int i = 3; i < 6; i++) {
			put(i, rand(9));
			ord[i] = true;
			wait[i] = (i - 3) * 5;
		}
	}

	private void pays(int l, int k) {
		line[l][0] = k;
		line[l][1] = PAY[k] * Settings.bet / Settings._BET_MIN;
		for (int j = 0; j < 3; j++) {
			line[l][2 + j] = 1;
			hit[LINES[l][j]] = true;
		}
		linenum++;
	}

	/**
	 * Coins won by the stop. A normal spin also counts the line yaku, the kinds shown and marks
	 * the 7s on the bingo card.
	 */
	public int hitCheck() {
		int coins = 0;
		reelClr();
		int sevens = 0;
		for (int c = 0; c < 9; c++)
			if (isKind(c, 7, 8))
				sevens++;
		ctAny7 = new int[4];
		ctAny7[Math.min(sevens, 3)] = 1;
		for (int l = 0; l < 8; l++) {
			int k = lineYaku(l);
			if (k < 0)
				continue;
			pays(l, k);
			coins += line[l][1];
			if (!bonus)
				Settings.datasLineYaku[0][k] = Settings.addSettings(Settings.datasLineYaku[0][k], 1);
		}
		if (bonus)
			return coins * Settings.ctFreeGameOdds;
		int[] n = new int[10];
		for (int c = 0; c < 9; c++) {
			n[sprite(code(c))]++;
			if (isKind(c, 7, 8))
				Settings.mydatas7bingoPos[c] = 1;
		}
		for (int s = 0; s < 9; s++)
			Settings.datasAllYaku[s][n[s]] = Settings.addSettings(Settings.datasAllYaku[s][n[s]], 1);
		return coins;
	}

	public boolean chkBingo() {
		for (int[] l : LINES)
			if (Settings.mydatas7bingoPos[l[0]] != 0 && Settings.mydatas7bingoPos[l[1]] != 0
					&& Settings.mydatas7bingoPos[l[2]] != 0)
				return true;
		return false;
	}

	public void clrBingo() {
		for (int c = 0; c < 9; c++)
			Settings.mydatas7bingoPos[c] = 0;
	}

	/**
	 * Whether the centre cell shows kind a or b and is in a paying line.
	 */
	private boolean centreHit(int a, int b) {
		return hit[4] && isKind(4, a, b);
	}

	public int chkCenterJKHit() {
		return centreHit(6, 6) ? 1 : 0;
	}

	public boolean chkWildHit() {
		for (int c = 0; c < 9; c++)
			if (hit[c] && isKind(c, 6, 6))
				return true;
		return false;
	}

	public int chkCenterChangeHit() {
		return centreHit(7, 8) ? 1 : 0;
	}

	public void chk3wild() {
		for (int[] l : LINES)
			if (isKind(l[0], 6, 6) && isKind(l[1], 6, 6) && isKind(l[2], 6, 6))
				Settings.rightNextGame777 += 1;
	}

	/**
	 * The new win after a double-up stop, in the order GameScreen shows it: the player's reel
	 * above the dealer's doubles, a paying middle line adds its pay, below loses, equal keeps.
	 */
	public int doublehitCheck() {
		int p = getStopPic3(doubleselectobj.getp()), d = getStopPic3(doubleselectobj.getd()), k = lineYaku(0);
		int[] dd = Settings.datasDouble;
		reelClr();
		if (p > d) {
			dd[2] = Settings.addSettings(dd[2], 1);
			return Settings.addSettings(Settings.win, Settings.win);
		}
		if (k >= 0) {
			pays(0, k);
			dd[3] = Settings.addSettings(dd[3], 1);
			Settings.datasExtraYaku[0][k] = Settings.addSettings(Settings.datasExtraYaku[0][k], 1);
			return Settings.addSettings(Settings.win, line[0][1]);
		}
		if (p < d) {
			dd[4] = Settings.addSettings(dd[4], 1);
			return 0;
		}
		dd[5] = Settings.addSettings(dd[5], 1);
		return Settings.win;
	}

	public int getStopPic3(int n) {
		return STRIP[reelKind / 20][stop[3 + n]];
	}

	private static int rand(int n) {
		return ((rand.nextInt() >>> 1) % n);
	}
}
