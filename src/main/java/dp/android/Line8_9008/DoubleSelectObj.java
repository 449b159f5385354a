/*
 * Runs a pick-a-reel step. setEffect() shows the prompt and three markers. select(pos) records the
 * player's reel p and draws a different reel d. move() then steps a highlight pt across the reels,
 * skipping p, until it stops on d and sets dispend.
 */
package dp.android.Line8_9008;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DoubleSelectObj {
	private static Random rand = new Random();
	private int p = 0, d = 0;
	private float disp_x = 100, disp_y = 100, disp_w = 10, disp_h = 10;
	private boolean disping = false, selected = false, dispend = true;
	public int pt = 0, wait, delay = 0;

	public void init() {
		disping = false;
		dispend = true;
		selected = false;
		p = 0;
		d = 0;
		pt = 0;
	}

	public void setEffect() {
		disping = true;
		dispend = false;
		selected = false;
		p = 0;
		d = 0;
		pt = 0;

		disp_x = 0;
		disp_y = 0;
		disp_w = 93;
		disp_h = 117;
		Settings.info.set("SELECT YOUR REEL!",0);
	}
	
	/**
	 * d comes from the two reels other than pos: with pos 1, rand 0 keeps d at 0 and rand 1 bumps
	 * it to 2.
	 */
	public void  select(int pos){
		p = pos;
		selected = true;
		wait = 10;
		d  = rand(2);
		if(d >= p) d++;
		Settings.info.fadeoff();
		if(Settings.soundEnabled) Assets.se01.play(1);
	}

	public boolean isDisping() {
		return (disping);
	}

	public boolean isDispEnd() {
		return (dispend);
	}
	
	public boolean isSelected() {
		return (selected);
	}

	public int getp(){
		return(p);
	}
	
	public int getd(){
		return(d);
	}
	
	/**
	 * Steps once every third call. wait is 10 at select, so the highlight runs at least 11 steps,
	 * with a sound on each, before it may stop on d.
	 */
	public void move() {
		if(disping){
			delay++;
			if (delay > 2) {
				delay = 0;
				pt++;
				if (pt > 2)
					pt = 0;
				wait--;
				if(selected){
					if(!dispend){
						if(Settings.soundEnabled) Assets.yokoku4.play(1);
					}
					if(pt == p){
						pt++;
						if (pt > 2) pt = 0;
					}
					if(wait < 0){
						if(pt == d)  dispend = true;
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
	 * Markers sit 103 pixels apart from x 27. The player's reel is marked on the lower row, and
	 * the moving or final highlight on the upper row.
	 */
	public void draw(Graphics g) {
		if (disping) {
			if(!selected){
				if(pt < 3){
					for(int i = 0; i < 3; i++){
						g.drawPixmap(Assets.base,  27 + i * 103,  287, 0, 884, 60, 17, 60, 17);
					}
				}
			}
			else{
				if(dispend){
					g.drawPixmap(Assets.base,  27 + p * 103,  287, 0, 884, 60, 17, 60, 17);
					g.drawPixmap(Assets.base,  27 + d * 103,  197, 0, 867, 60, 17, 60, 17);
				}
				else{
					g.drawPixmap(Assets.base,  27 + p * 103,  287, 0, 884, 60, 17, 60, 17);
					g.drawPixmap(Assets.base,  27 + pt * 103,  197, 0, 867, 60, 17, 60, 17);
				}
			}
		}
	}

	private static int rand(int n) {
		return ((rand.nextInt() >>> 1) % n);
	}

}
