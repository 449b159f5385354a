/*
 * Shows one message at a time, either as a sliding framed banner with small text or as a blinking
 * line of big text. set() loads the text and kind and starts the display. move() is called once
 * per frame to advance the animation and to hide the message when it ends, and draw() renders the
 * current state. fadeoff() makes a sliding banner leave. Both text styles are centered across a
 * 320-pixel width using a glyph sheet indexed by character code.
 */
package dp.android.Line8_9008;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Information {
	private static  Random rand = new Random();
	private float x = 0, y = 0;
	private float waku_x,waku_y;
	private float disp_x,disp_y,disp_w,disp_h;
	private float waku_w = 480, waku_h = 74;
	private float w;
	private int lampMusk = 0;
	private boolean disping = false,fadeoff = false;
	private String str = "";
	private int time;
	
	/**
	 * wakupat picks the banner frame row (0 to 3), and delay toggles so that animation steps
	 * happen on every second move() call.
	 */
	public int pat = 0,wakupat = 0,type = 0,delay = 0;

	public Information() {
		disp_x = -disp_w;
		disp_y = 13;
		disp_w = 80;
		disp_h =0;
		w = 0;
		time = 0;
	}

	public void init(){
		disping = false;
	}
	
	public void set(String str,int type){
		this.type = type;
		time = 0;
		this.str = str;
		// The banner starts fully left of the screen. From -480 it gains 40 on every second frame,
		// so it reaches 0 after 12 steps (24 frames) and is then held there.
		disp_x = -waku_w;
		disp_y = 13;
		pat = 0;
		wakupat = 0;
		delay = 0;
		disping = true;
		fadeoff = false;
		w = 0;
		disp_h =0;
	}
	public void fadeoff(){
		fadeoff = true;
	}
	public int getType(){
		return type;
	}
	public boolean isdisping(){
		return disping;
	}
	
	public void move() {
		if (disping) {
			// delay runs 1,0,1,0..., so each branch below that checks delay == 0 acts only on
			// alternate frames.
			delay++;
			if (delay > 1) delay = 0;
			if (delay == 0) {
				lampMusk++;
			}
			switch (type) {
			case 0:
			case 2:
				if (!fadeoff) {
					if (delay == 0) {
						disp_x += 40;
						if (disp_x > 0) disp_x = 0;
						wakupat++;
						if (wakupat > 3) wakupat = 0;
					}
				} else {
					if (delay == 0) {
						disp_x += 40;
						// Once fading, the banner keeps moving right. From 0 it passes 320 after 9
						// steps and is then hidden.
						if (disp_x > 320)
							disping = false;
						wakupat++;
						if (wakupat > 3) wakupat = 0;
					}
				}
				break;
			case 1:
				if (delay == 0) {
					time++;
					// Big text lasts 29 steps of time, about 58 frames; the blink in draw() reads
					// the same counter, showing for 5 steps and hiding for 5.
					if (time > 28) {
						time = 0;
						disping = false;
					}
				}
				break;
			default:
				break;
			}
		}
	}

	public Point getCenter() {
		return new Point((int) (disp_x + disp_w / 2), (int) (disp_y + disp_h / 2));
	}
	
	public void draw(Graphics g) {
		if (disping) 
		switch (type) {
			case 0:
				g.drawPixmap(Assets.info,	(int) disp_x, (int) disp_y, 0, wakupat * (int) waku_h, (int) waku_w, (int) waku_h,
						320, (int) waku_h);
				drawAsciiSmall(g,str,(int) disp_x,(int) disp_y);
				break;
			case 1:
				// blinking big text
				if (time % 10 < 5)
					drawAsciiBig(g,str,0,225);
				break;
			default:
				// Every type other than 0 and 1 draws the same banner 120 pixels lower.
				g.drawPixmap(Assets.info,	(int) disp_x, (int) disp_y+120, 0, wakupat * (int) waku_h, (int) waku_w, (int) waku_h,
						320, (int) waku_h);
				drawAsciiSmall(g,str,(int) disp_x,(int) disp_y+120);
				break;
		}
	}
	
	public void drawAsciiBig(Graphics g,String str,int xx,int yy) {
		int len = str.length();
		if(len>26)len = 26;
		int dx = 21;
		// Centers the run: 10 characters take 210 pixels, so drawing begins at xx+55. Text past 26
		// characters is cut off.
		int x = xx + (320 - len * 21) / 2;
		for (int i = 0; i < len; i++){
			int m = str.charAt(i);
			if (m != 32) {
				// Digits map to cells 0-9 and codes from 65 up to cell 10 onward, so 'C' (67)
				// becomes 12, which is column 1, row 1 of the 11-wide sheet. Spaces draw nothing
				// but still advance.
				if (m < 65) {
					m = m - 48;
				} else {
					m = m - 55;
				}
				int pox = (m % 11) * 43;
				int poy = (m / 11) * 46;
				g.drawPixmap(Assets.asciibig, x, yy, pox, poy, 41+2, 46, 21, 46);
			}	x += dx;
		}
	}
	public void drawAsciiSmall(Graphics g,String str,int xx,int yy) {
		int len = str.length();
		if(len>26)len = 26;
		int dx = 15;
		int x = xx + (320 - len * 15) / 2;
		// Vertically centers the 16-pixel glyphs in the 74-pixel banner, 29 pixels down.
		int y = yy + ((int)waku_h-16)/2;
		for (int i = 0; i < len; i++){
			int m = str.charAt(i);
			if (m != 32) {
				if (m < 65) {
					m = m - 48;
				} else {
					m = m - 55;
				}
				// The small sheet has 16 cells per row, each 30 by 32 pixels, drawn at half size
				// (15 by 16).
				int pox = (m % 16) * 30;
				int poy = (m / 16) * 32;
				g.drawPixmap(Assets.asciismall, x, y, pox, poy, 28+2, 32, 15, 16);
			}	x += dx;
		}
	}

	private static int rand(int a){
		return (rand.nextInt()>>>1)%a;
	}


}
