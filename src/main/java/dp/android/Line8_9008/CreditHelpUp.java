package dp.android.Line8_9008;

import dp.android.framework.Game;
import dp.android.framework.Graphics;

/**
 * Helps a player who cannot cover even the minimum bet back into play. While the game waits for a
 * bet (state 0 or 1) and credit plus win is below _BET_MIN, it counts down 10 s of real time,
 * shown as "HELP 10" to "HELP 1", then adds ten minimum bets to credit and saves. Anything else
 * stops and resets the count. Real time is used because screens call move() at different rates.
 */
public class CreditHelpUp {
	static final long HELP_TIME = 10000000000L;// 10 s in ns
	private boolean counting = false;
	private long start = 0;

	public void set() {
		counting = false;
	}

	public void move(Game game) {
		if ((Settings.state == 0 || Settings.state == 1)
				&& Settings.credit + Settings.win < Settings._BET_MIN) {
			long now = System.nanoTime();
			if (!counting) {
				counting = true;
				start = now;
			} else if (now - start >= HELP_TIME) {
				counting = false;
				Settings.credit = Settings.addSettings(Settings.credit, Settings._BET_MIN * 10);
				Settings.save(game.getFileIO(), game.getContext());
			}
		} else {
			counting = false;
		}
	}

	/**
	 * The count sits between the middle and bottom reel rows, below the big banner text.
	 */
	public void draw(Graphics g) {
		if (counting) {
			long left = (HELP_TIME - (System.nanoTime() - start) + 999999999L) / 1000000000L;
			Settings.info.drawAsciiSmall(g, "HELP " + left, 0, 260);
		}
	}
}
