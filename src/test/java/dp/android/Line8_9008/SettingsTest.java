/*
 * Covers the Settings static helpers and persistence: clamping counters to 0 through 99999999, the
 * payout percent computed from the normal-game totals, a full save and load through AndroidFileIO,
 * and a truncated save file. Tests set static fields directly, and they use reflection for the
 * public int scalars, so an unmatched field name fails with an exception.
 */
package dp.android.Line8_9008;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import dp.android.framework.FileIO;
import dp.android.framework.impl.AndroidFileIO;

import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of Settings: counters stay within what the 8-digit fields show, the payout percent,
 * and the save file.
 */
public class SettingsTest extends GameTestBase {
	/**
	 * Each name must match a public static int field of Settings, because getField finds only
	 * public members.
	 */
	private static final String[] SCALARS = { "state", "credit", "bet", "win", "paid",
			"originalWin", "doubleTry", "ctFreeGame", "nextCtFreegame", "ctFreeGameOdds",
			"rightNextGame777", "selectGirl" };

	/**
	 * Only the last element of each array is written and checked. Indexed entries such as
	 * datasAllYaku[8] are single rows of two-dimensional tables.
	 */
	private static int[][] tables() {
		return new int[][] { Settings.numberMissionClr, Settings.mydatas7bingoPos,
				Settings.datasNormal, Settings.datasDouble, Settings.datasBonusGame,
				Settings.datasScatterGame, Settings.datasWildGame, Settings.datasFreeGame,
				Settings.datasLineYaku[0], Settings.datasAllYaku[0], Settings.datasAllYaku[8],
				Settings.datasExtraYaku[0] };
	}

	@Test
	public void countersStayWithinZeroAndEightDigits() {
		// 99999990 + 20 = 100000010, which is capped at 99999999. Adding Integer.MAX_VALUE would
		// overflow an int sum, yet still gives the cap. 5 − 8 floors at 0.
		assertEquals(99999999, Settings.addSettings(99999990, 20));
		assertEquals(99999999, Settings.addSettings(99999999, Integer.MAX_VALUE));
		assertEquals(7, Settings.addSettings(3, 4));
		assertEquals(0, Settings.decSettings(5, 8));
	}

	@Test
	public void payoutIsCoinsWonPerHundredBet() {
		// Fresh counters report 100. Here datasNormal[2] is taken as coins won and datasNormal[1]
		// as coins bet: 50000000 × 100 / 99999999 ≈ 50.
		assertEquals(100, Settings.getbeaseOut());
		Settings.datasNormal[1] = 99999999;
		Settings.datasNormal[2] = 50000000;
		assertEquals(50, Settings.getbeaseOut());
	}

	@Test
	public void aTruncatedSaveStartsANewPlayer() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Settings.credit = 5;
		Settings.datasAllYaku[8][9] = 3;
		Settings.save(new AndroidFileIO(app), app);
		// The saved bytes are rewritten without their last 4 bytes. Loading on activity creation
		// must then keep the values already in memory (1000 and 0) rather than take a partial
		// read.
		byte[] saved = Files.readAllBytes(app.getFileStreamPath(Settings.FILE_NAME).toPath());
		try (FileOutputStream out = app.openFileOutput(Settings.FILE_NAME, 0)) {
			out.write(saved, 0, saved.length - 4);
		}
		Settings.credit = 1000;
		Settings.datasAllYaku[8][9] = 0;
		Robolectric.buildActivity(MAINActivity.class).create();
		assertEquals(1000, Settings.credit);
		assertEquals(0, Settings.datasAllYaku[8][9]);
	}

	@Test
	public void aSaveRoundTripsEveryTable() throws Exception {
		FileIO files = new AndroidFileIO(RuntimeEnvironment.getApplication());
		int[][] tables = tables();
		// Distinct values, 100 + i for scalars and 200 + t for tables, make a field saved into the
		// wrong place fail its own assertion.
		for (int i = 0; i < SCALARS.length; i++)
			Settings.class.getField(SCALARS[i]).setInt(null, 100 + i);
		for (int t = 0; t < tables.length; t++)
			tables[t][tables[t].length - 1] = 200 + t;
		Settings.soundEnabled = false;
		Settings.averageDeltaTime = 0.03f;
		Settings.save(files, null);
		for (String name : SCALARS)
			Settings.class.getField(name).setInt(null, 0);
		for (int[] table : tables)
			table[table.length - 1] = 0;
		Settings.soundEnabled = true;
		Settings.averageDeltaTime = 0;
		Settings.load(files);
		for (int i = 0; i < SCALARS.length; i++)
			assertEquals(SCALARS[i], 100 + i, Settings.class.getField(SCALARS[i]).getInt(null));
		for (int t = 0; t < tables.length; t++)
			assertEquals(200 + t, tables[t][tables[t].length - 1]);
		assertEquals(false, Settings.soundEnabled);
		assertEquals(0.03f, Settings.averageDeltaTime, 0);
	}
}
