/*
 * Grows an effect region. setEffect() places it at (240, 160) with size zero and sets random g
 * (9–24) and s (-4 to 5). Each move() adds 6 to width and height until pt passes 100, then holds
 * the size at 600 and sets dispend. disping stays true until dispOff(), and draw() renders
 * nothing.
 */
package dp.android.Line8_9008;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Effect {
	private static Random rand = new Random();
	private float HOLI = 400;
	private float x = 0, y = 0;
	private float disp_x = 100, disp_y = 100, disp_w = 10, disp_h = 10;
	private float g = 10, gd = 1, s = 1;
	private boolean disping = false, dispend = true;
	public int pt = 0, pat = 0, type = 0;

	public void init(int kind) {
		disping = false;
		dispend = true;
	}

	public void setEffect() {
		// 初期化
		pt = 0;

		disp_x = 240;
		disp_y = 160;

		disping = true;
		dispend = false;

		disp_w = 0;
		disp_h = 0;

		// 重力（加速度）を設定
		g = 9 + rand(16);
		if (g > 25)
			g = 25;

		// 横方向の移動量を設定
		s = 5 - rand(10);
		if (s > 5)
			s = 5;
		if (s < (-5))
			s = -5;
	}

	public boolean isDisping() {
		return (disping);
	}

	public boolean isDispEnd() {
		return (dispend);
	}

	public void move() {
		if (disping) {
			pt ++;
			if(pt > 100){
				dispend = true;
				pt = 100;
			}
			disp_w = pt * 6;
			disp_h = pt * 6;
		}
	}

	public void dispOff() {
		disping = false;
		pt = 0;
	}

	public Point getCenter() {
		return (new Point((int) (disp_x + disp_w / 2),
				(int) (disp_y + disp_h / 2)));
	}

	public void draw(Graphics g) {
	}

	private static int rand(int n) {
		return ((rand.nextInt() >>> 1) % n);
	}

}
