package dp.android.Line8_9008;

import android.graphics.Color;

import dp.android.framework.Graphics;

/**
 * The short fade every screen starts with: set() covers the screen in black, and each move() clears
 * it a little, so it is gone after 15 moves.
 */
public class Splash {
	private int alpha = 0;

	public void set() {
		alpha = 255;
	}

	public void move() {
		alpha -= 17;
		if (alpha < 0) alpha = 0;
	}

	public void draw(Graphics g) {
		if (alpha > 0)
			g.drawRect(0, -44, 321, 569, Color.argb(alpha, 0, 0, 0));
	}
}
