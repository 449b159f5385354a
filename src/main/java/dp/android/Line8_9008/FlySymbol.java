package dp.android.Line8_9008;

import dp.android.framework.Graphics;

/**
 * One symbol laid over a reel cell; type is its code (a line yaku mask, 0x7FF0 replay). A small
 * one is a third-size sprite in slot j (0..2, left to right) across the middle of its cell and
 * stands for the cell in the hit check; a big one covers the whole cell. Both drop in from 24 px
 * above over eight steps of move().
 */
public class FlySymbol {
	private boolean flying = false;
	private int pt = 0;
	public int type = 0;

	public void init() {
		flying = false;
		type = 0;
		pt = 0;
	}

	public void move() {
		if (flying && pt < 8)
			pt++;
	}

	public void flying(int type) {
		this.type = type;
		flying = true;
		pt = 0;
	}

	/**
	 * Puts it back over its cell, as after a resume.
	 */
	public void reflying(int type) {
		flying(type);
	}

	public boolean isFlying() {
		return (flying);
	}

	public void draw(Graphics g, int i, int j) {
		if (flying)
			g.drawPixmap(Assets.reel, 9 + i % 3 * 103 + j * 32, 162 + i / 3 * 75 - (8 - pt) * 3,
					0, Reels9JkDouble.sprite(type) * 72, 96, 72, 32, 24);
	}

	public void draw(Graphics g, int i) {
		if (flying)
			g.drawPixmap(Assets.reel, 9 + i % 3 * 103, 138 + i / 3 * 75 - (8 - pt) * 3,
					0, Reels9JkDouble.sprite(type) * 72, 96, 72);
	}
}
