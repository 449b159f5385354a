package dp.android.Line8_9008;

import dp.android.framework.Graphics;

import java.util.Random;

/**
 * One coin thrown up from the win display (x 107..179, y 403) with a random sideways speed. Each
 * move() adds 1 to its fall speed; it stops flying once it is below the screen (y > 524). Drawn
 * from the 24x24 sprite at (780, 0) of Assets.base.
 */
public class DispCoin {
	private static Random rand = new Random();
	private float x = 0, y = 0, sx = 0, sy = 0;
	private boolean flying = false;

	public void flying() {
		x = 107 + rand(49);
		y = 398;
		// -4..+4 px sideways and 10..17 px up per move
		sx = 4 - rand(9);
		sy = -10 - rand(8);
		flying = true;
	}

	public boolean isFlying() {
		return flying;
	}

	public void move() {
		if (flying) {
			x += sx;
			y += sy;
			sy += 1;
			if (y > 524) flying = false;
		}
	}

	public void draw(Graphics g) {
		if (flying)
			g.drawPixmap(Assets.base, (int) x, (int) y, 780, 0, 24, 24);
	}

	private static int rand(int n) {
		return ((rand.nextInt() >>> 1) % n);
	}
}
