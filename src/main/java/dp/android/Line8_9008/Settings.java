package dp.android.Line8_9008;

import android.content.Context;

import dp.android.framework.FileIO;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The state of play and the statistics, shared by every screen. save() writes everything that
 * outlives a spin to one private file; load() reads it back at start, and a missing or unreadable
 * file leaves a new player's values.
 */
public class Settings {
	public final static int _BET_MIN = 8;
	public final static int _BET_MAX = 40;
	public final static int _NUM_DOUBLEMAX = 1000000;
	// The largest value the 8-digit fields show.
	public final static int _NUM_MAX = 99999999;
	final static String FILE_NAME = ".line8_9008";

	public static boolean soundEnabled = true;
	public static float averageDeltaTime = 0;

	public static int state = 0;
	public static int credit = 1000;
	public static int bet = _BET_MIN;
	public static int win = 0;
	public static int paid = 0;
	public static int originalWin = 0;
	public static int doubleTry = 0;
	public static int ctFreeGame = 0;
	public static int nextCtFreegame = 0;
	public static int ctFreeGameOdds = 1;
	public static int rightNextGame777 = 0;
	public static int selectGirl = 0;
	public static int flBonusKind = 0;
	public static int ctSymbol = 0;

	public static int[] numberMissionClr = new int[3];
	public static int[] mydatas7bingoPos = new int[9];
	// games, coins bet, coins won, hits, coins credited
	public static int[] datasNormal = new int[5];
	// sessions, rounds, win, extra win, lose, draw, limit, coins staked, coins won
	public static int[] datasDouble = new int[9];
	public static int[] datasBonusGame = new int[2];
	// super bonus count, coins
	public static int[] datasScatterGame = new int[2];
	// joker bonus count, coins
	public static int[] datasWildGame = new int[2];
	public static int[] datasFreeGame = new int[3];
	public static int[][] datasLineYaku = new int[1][11];
	public static int[][] datasAllYaku = new int[9][10];
	public static int[][] datasExtraYaku = new int[1][11];

	public static Reels9JkDouble reels = new Reels9JkDouble();
	public static Information info = new Information();
	public static Splash splash = new Splash();
	public static CreditHelpUp credithelpup = new CreditHelpUp();

	/**
	 * a + b, kept between 0 and what the 8-digit fields show.
	 */
	public static int addSettings(int a, int b) {
		long n = (long) a + b;
		if (n > _NUM_MAX)
			n = _NUM_MAX;
		if (n < 0)
			n = 0;
		return (int) n;
	}

	/**
	 * a - b, never below 0.
	 */
	public static int decSettings(int a, int b) {
		return addSettings(a, -b);
	}

	/**
	 * Coins won per 100 coins bet in normal play; 100 while nothing was bet.
	 */
	public static int getbeaseOut() {
		if (datasNormal[1] == 0)
			return 100;
		return (int) ((long) datasNormal[2] * 100 / datasNormal[1]);
	}

	private static int[] scalars() {
		return new int[] { state, credit, bet, win, paid, originalWin, doubleTry, ctFreeGame,
				nextCtFreegame, ctFreeGameOdds, rightNextGame777, selectGirl };
	}

	// Every saved table, in file order; the scalars come first.
	private static int[][] tables(int[] scalars) {
		return new int[][] { scalars, numberMissionClr, mydatas7bingoPos, datasNormal,
				datasDouble, datasBonusGame, datasScatterGame, datasWildGame, datasFreeGame,
				datasLineYaku[0], datasAllYaku[0], datasAllYaku[1], datasAllYaku[2],
				datasAllYaku[3], datasAllYaku[4], datasAllYaku[5], datasAllYaku[6],
				datasAllYaku[7], datasAllYaku[8], datasExtraYaku[0] };
	}

	/**
	 * The context is not needed: files reaches the app's private storage.
	 */
	public static void save(FileIO files, Context context) {
		try (DataOutputStream out = new DataOutputStream(files.writeFile(FILE_NAME))) {
			out.writeBoolean(soundEnabled);
			out.writeFloat(averageDeltaTime);
			for (int[] table : tables(scalars()))
				for (int value : table)
					out.writeInt(value);
		} catch (IOException e) {
		}
	}

	/**
	 * Reads the whole file before taking any of it, so a short or corrupt file changes nothing.
	 */
	public static void load(FileIO files) {
		try (DataInputStream in = new DataInputStream(files.readFile(FILE_NAME))) {
			boolean sound = in.readBoolean();
			float delta = in.readFloat();
			int[] s = scalars();
			int[][] tables = tables(s);
			int[][] read = new int[tables.length][];
			for (int t = 0; t < tables.length; t++) {
				read[t] = new int[tables[t].length];
				for (int i = 0; i < read[t].length; i++)
					read[t][i] = in.readInt();
			}
			if (in.read() != -1)
				return;
			for (int t = 0; t < tables.length; t++)
				System.arraycopy(read[t], 0, tables[t], 0, read[t].length);
			soundEnabled = sound;
			averageDeltaTime = delta;
			state = s[0];
			credit = s[1];
			bet = s[2];
			win = s[3];
			paid = s[4];
			originalWin = s[5];
			doubleTry = s[6];
			ctFreeGame = s[7];
			nextCtFreegame = s[8];
			ctFreeGameOdds = s[9];
			rightNextGame777 = s[10];
			selectGirl = s[11];
		} catch (IOException e) {
		}
	}
}
