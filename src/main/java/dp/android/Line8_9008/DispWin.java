package dp.android.Line8_9008;

import dp.android.framework.Graphics;

/**
 * The win banner ("WIN", "LOSE", "SUPER BONUS", ...): its own Information blinking the text in big
 * letters (type 1), which hides itself after 58 moves or on init().
 */
public class DispWin {
	private Information info = new Information();

	public void set(String str) {
		info.set(str, 1);
	}

	public void init() {
		info.init();
	}

	public void move() {
		info.move();
	}

	public void draw(Graphics g) {
		info.draw(g);
	}
}
