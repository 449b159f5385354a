/*
 * Models one pick door in a bonus round. set() chooses the card behind it, and select() or open()
 * marks it chosen or grayed. move() advances pat once per frame, and draw() renders the door from
 * pat: below 10 the door is opening, and from 10 up the card face shows. When a selected door
 * finishes opening, it credits the bet once unless its card is type 3.
 */
package dp.android.Line8_9008;

import android.graphics.Color;

import dp.android.framework.Graphics;

import java.util.Random;

public class Door {
	private static Random rand = new Random();
	private float x = 0, y = 0;
	public float disp_w = 94, disp_h = 171;
	/**
	 * Screen top-left for each slot, indexed by draw's ox (0–2): x 13, 113 and 213, all at y 134.
	 */
	public int[][] reelZahyo;
	/**
	 * Source position in Assets.baseDouble for card types 0–3; a type outside that range makes
	 * draw throw.
	 */
	private int[][] cardZahyo;
	private boolean disping, selected, winadd;
	public boolean glay;
	public int pat, type, delay;

	public Door() {
		disp_w = 94;
		disp_h = 171;

		reelZahyo = new int[][] {
				{ 94 / 2 * 0 + 13, 134 },
				{ (int) disp_w + 19, 134 },
				{ (int) disp_w * 2 + 25, 134 } };

		cardZahyo = new int[][] {
				{ (int) disp_w * 2 + 320, 114 },
				{ (int) disp_w * 1 + 320, 114 },
				{ (int) disp_w * 3 + 320, 114 },
				{ (int) disp_w * 0 + 320, 114 } };

		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
	}

	public void init() {
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
	}

	/**
	 * type always ends as 3 or Settings.selectGirl. Before inning 5, rand(4) gives 3 one time in
	 * four; from inning 5 on, 2 + rand(2) gives 3 one time in two. Any other draw is replaced by
	 * selectGirl.
	 */
	public void set(int inning) {
		if (inning < 5)
			type = rand(4);
		else
			type = 2 + rand(2);
		if (type != 3)
			type = Settings.selectGirl;
		disping = true;
		pat = 0;
		delay = 0;
	}

	public void winadd() {
		winadd = true;
	}

	public void open() {
		if (!selected)
			glay = true;
	}

	public int getType() {
		return (type);
	}

	public void select() {
		selected = true;
		if (Settings.soundEnabled)
			Assets.se01.play(1);
	}

	public boolean isdisping() {
		return (disping);
	}

	public boolean isselected() {
		return (selected);
	}

	/**
	 * delay cycles 0–3, so slow steps fall on every fourth call. Branch order matters: a grayed
	 * door only opens to 10. Once winadd is set, pat climbs one per call to 20 and returns before
	 * the selected branch, so the payout below runs once.
	 */
	public void move() {
		if (disping) {
			delay++;
			if (delay > 3)
				delay = 0;
			if (glay) {
				if (delay == 0) {
					pat++;
					if (pat > 10)
						pat = 10;
				}
				return;
			}
			if (winadd) {
				pat++;
				if (pat > 20) {
					pat = 20;
					return;
				}
				return;
			}
			if (delay != 0)
				return;
			if (selected) {
				pat++;
				if (pat > 10) {
					pat = 10;
					winadd = true;
					if (type != 3) {
						Settings.win += Settings.bet;
				     	Settings.datasBonusGame[1] = Settings.addSettings(Settings.datasBonusGame[1], Settings.bet);
						if (Settings.soundEnabled)
							Assets.hit1.play(1);
					} else {
						if (Settings.soundEnabled)
							Assets.hit4.play(1);
					}
				}
			}
		}
	}

	public void draw(Graphics g, int ox) {
		if (disping) {
			if (pat < 10) {
				// The halves part by pat*10 pixels with the card drawn behind them. At pat 5 the
				// top half is cut to 37 rows, and the bottom half starts 131 rows down with 43
				// rows.
				if (pat > 1) {
					g.drawPixmap(Assets.baseDouble, reelZahyo[ox][0],
							reelZahyo[ox][1], cardZahyo[type][0],
							cardZahyo[type][1], (int) disp_w, (int) disp_h,
							(int) disp_w, (int) disp_h);
					g.drawPixmap(Assets.baseDouble, reelZahyo[ox][0],
							reelZahyo[ox][1], 696, 114 + pat * 10, 94,
							87 - pat * 10);
					g.drawPixmap(Assets.baseDouble, reelZahyo[ox][0],
							reelZahyo[ox][1] + 81 + pat * 10, 696, 202, 94,
							93 - pat * 10);
				}
				else{
					g.drawPixmap(Assets.baseDouble, reelZahyo[ox][0],
							reelZahyo[ox][1], 696, 114, 94, 87);
					g.drawPixmap(Assets.baseDouble, reelZahyo[ox][0],
							reelZahyo[ox][1] + 81, 696, 202, 94, 87);
				}
			} else {
				g.drawPixmap(Assets.baseDouble, reelZahyo[ox][0],
						reelZahyo[ox][1], cardZahyo[type][0],
						cardZahyo[type][1], (int) disp_w, (int) disp_h,
						(int) disp_w, (int) disp_h);
				// While pat runs 13–19, the bet rises one pixel per frame, drawn 35 pixels in from
				// the door's left edge.
				if (type != 3)
					if (pat > 12 && pat < 20)
						drawNumber(g, num2str(Settings.bet, 3),
								reelZahyo[ox][0] + ((int) disp_w - 24) / 2,
								reelZahyo[ox][1] + 100 - pat);
				if (glay)
					g.drawRect(reelZahyo[ox][0], reelZahyo[ox][1], (int) disp_w, (int) disp_h, Color.argb(128, 0, 0, 0));
			}
		}
	}
	
	  /**
	   * Each character takes a 9-pixel cell. A space leaves its cell blank; any other character
	   * takes its glyph from Assets.base at x 348 plus nine times its code minus '0'.
	   */
	  public void drawNumber(Graphics g, String txt, int x, int y){
		  int len = txt.length();
		  int xx,chr;
		  for(int i = 0; i < len; i++){
			  chr = txt.charAt(i);
			  xx = x;
			  if(chr != 0x0020){
				  chr = chr - 0x0030;
				  g.drawPixmap(Assets.base, xx, y, 348 + chr * 9, 125, 9, 14);
			  }
			  x += 9;
		  }
	 }
	  
	  /**
	   * Left-pads with spaces to gst characters, so 5 with gst 3 gives "  5"; a longer number
	   * comes back unchanged.
	   */
	  public String num2str(int num, int gst){
		  String val = "" + num;
		  while(val.length() < gst)
			  val = " " + val;
		  return(val);
	  }	  
	
	private static int rand(int n) {
		return ((rand.nextInt() >>> 1) % n);
	}

}
