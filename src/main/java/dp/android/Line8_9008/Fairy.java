/*
 * Animates a fairy sprite whose disp_x, disp_y is its centre. One of three set methods places it
 * and its matching mover updates it; draw or drawmini renders it. Each mover steps once per five
 * calls and cycles pat 0–4 as the animation frame. When move() carries the fairy past the left or
 * top edge it also starts flying() on small reel symbols, while the title movers only end it.
 */
package dp.android.Line8_9008;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Fairy {
	private static Random rand = new Random();
	private float HOLI = 400;
	private float x = 0, y = 0;
	private float disp_x = 100, disp_y = 100, disp_w = 10, disp_h = 10;
	private float g = 10, gd = 3, s = 1;
	private boolean disping = false, dispend = true;
	public int pt = 0, pat = 0, type = 0, delay = 0;

	public void init(int kind) {
		disping = false;
		dispend = true;
	}

	public void setEffect() {
		// 初期化
		pt = 0;
		pat = 0;
		disp_x = 240;
		disp_y = 0;

		disping = true;
		dispend = false;

		disp_w = 93;
		disp_h = 117;

		g = 15 + rand(15);
		if (g > 30)
			g = 30;

		s = 30 + rand(10);
		if (s > 40)
			s = 40;
		
		if(Settings.soundEnabled)Assets.yokoku4.play(1);
	}

	public void setEffectInTitle(int n){
		// 初期化
		pt = 0;
		pat = 0;
		disp_x = 220 + n * 80 + rand(80);
		disp_y = 60;

		disping = true;
		dispend = false;

		disp_w = 93;
		disp_h = 117;

		g = 15 + rand(15);
		if (g > 30)
			g = 30;

		s = 30 + rand(10);
		if (s > 40)
			s = 40;
	}
	
	public void setEffectInTitlemini(int n){
		pt = 0;
		pat = 0;
		disp_x = 340 + rand(80);
		disp_y = 260 + rand(30);

		disping = true;
		dispend = false;

		disp_w = 93;
		disp_h = 117;

		g = 15 + rand(15);
		if (g > 30)
			g = 30;

		s = 30 + rand(10);
		if (s > 40)
			s = 40;
	}
	
	public boolean isDisping() {
		return (disping);
	}

	public boolean isDispEnd() {
		return (dispend);
	}

	/**
	 * Per step it drifts -7 to +5 pixels in x and -2 to +2 in y, with y kept at or below 200,
	 * until it passes the left or top edge.
	 */
	public void moveintitle() {
		if (disping) {
			delay++;
			if(delay > 4){
				delay = 0;
				pat ++;
				if(pat > 4) pat = 0;
				pt ++;
				disp_x += 5 - rand(13);
				disp_y += 2 - rand(5);
				if(disp_y > 200) disp_y = 198;
			}
			if(disp_x < 0 || disp_y < 0){
				disping = false;
				dispend = true;
			}
		}
	}
	
	public void moveintitlemini() {
		if (disping) {
			delay++;
			if(delay > 4){
				delay = 0;
				pat ++;
				if(pat > 4) pat = 0;
				pt ++;
				// The y drift is the same, but x drifts -5 to +5 and there is no ceiling on y.
				disp_x += 5 - rand(11);
				disp_y += 2 - rand(5);
			}
			if(disp_x < 0 || disp_y < 0){
				disping = false;
				dispend = true;
			}
		}
	}
	
	/**
	 * Each step moves left by s and down by g. s shrinks by 3 to a floor of 10. g shrinks by 3
	 * while x is above 160, then is fixed at -15 so the fairy climbs. From (240, 0) with s 35 and
	 * g 20 it passes (205, 20), (173, 37) and (144, 51), then rises and ends at (58, -9) on the
	 * seventh step.
	 */
	public void move() {
		if (disping) {
			delay++;
			if(delay > 4){
				delay = 0;
				pat ++;
				if(pat > 4) pat = 0;
				pt ++;
				disp_x -= s;
				disp_y += g;
				if (disp_y > 200) disp_y = 198;
				if (disp_x > 160) {
					g -= gd;
				} else {
					g = -15;
				}
				s -= gd;
				if (s < 10)
					s = 10;
			}
			if (disp_x < 0 || disp_y < 0) {
				disping = false;
				dispend = true;

				// This draw runs once, on the step the fairy leaves. With getbeaseOut() below 88,
				// the three symbols at index 0 get one shared code, chosen with weights 60, 10 and
				// 30 out of 100. Otherwise each of the nine symbols gets flying() with a
				// one-in-ten chance.
				int w = rand(100);
				if (Settings.getbeaseOut() < 88) { // CT中
					if (w < 60){
						for(int i = 0; i < 3; i++) Settings.reels.smallsymbol[i][0].flying(0x2800);//パイオコ
					}
					else if(w < 70){
						for(int i = 0; i < 3; i++) Settings.reels.smallsymbol[i][0].flying(0x1800);//ジョッカー                 
					}
					else{
						for(int i = 0; i < 3; i++) Settings.reels.smallsymbol[i][0].flying(0x7FF0);//リプレイ                                     
					}
				} else { // 通常時
					for(int i = 0; i < 9 ; i++){
						if(rand(10) == 0){
							Settings.reels.smallsymbol[i][0].flying(0x7FF0);//リプレイ                                     
						}
					}
				}
			}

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

	/**
	 * The fairy frame is pat times 93 across Assets.fairy; the trail frame takes its column from
	 * delay and its row from pat.
	 */
	public void draw(Graphics g) {
		if (disping) {
			g.drawPixmap(Assets.fairy,
					(int) (disp_x - disp_w / 2),
					(int) (disp_y - disp_h / 2),
					pat * (int) disp_w, 0, (int) disp_w, (int) disp_h,
					(int) disp_w, (int) disp_h);
			g.drawPixmap(Assets.fairyeffect,
					(int) (disp_x - disp_w / 2) + 10,
					(int) (disp_y - disp_h / 2) + 20,
					(delay * 150), pat * 100, 150, 100, 150, 100);
		}
	}

	public void drawmini(Graphics g) {
		if (disping) {
			g.drawPixmap(Assets.fairy,
					(int) (disp_x - disp_w / 2),
					(int) (disp_y - disp_h / 2),
					pat * (int) disp_w, 0, (int) disp_w, (int) disp_h,
					(int) disp_w / 3, (int) disp_h / 3);
			g.drawPixmap(Assets.fairyeffect,
					(int) (disp_x - disp_w / 2) + 10,
					(int) (disp_y - disp_h / 2) + 20,
					(delay * 150), pat * 100, 150, 100, 50, 33);
		}
	}

	
	private static int rand(int n) {
		return ((rand.nextInt() >>> 1) % n);
	}

}
