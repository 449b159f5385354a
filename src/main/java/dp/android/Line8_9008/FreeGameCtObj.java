/*
 * Spins a three-position indicator and stores where it stops in Settings.nextCtFreegame. set()
 * draws a weighted value and turns it into a step count. move() advances pat one position per step
 * and writes the result when the count reaches zero, then sets dispend about 50 calls later.
 * draw() shows the spinning position, then the stored value blinking.
 */
package dp.android.Line8_9008;

import dp.android.framework.Graphics;

import java.util.Random;

public class FreeGameCtObj {
	private static Random rand = new Random();
	private float disp_x = 100, disp_y = 5, disp_w = 122, disp_h = 125;
	private boolean disping = false, dispend = true;
	public int pat = 0, zurashi = 0, wait = 0, delay;
	int[] oddstbl = {0,1,2};

	
	public void init() {
		disping = false;
		dispend = true;
		zurashi = 0;
		pat = 0;
		Settings.nextCtFreegame = 0;
	}

	public void set() {
		// pat starts at 0 and wraps every 3 steps, and 21 is a multiple of 3, so the spin stops
		// with pat equal to the drawn value. For example, value 1 gives 22 steps, and 22 mod 3 is
		// 1.
		zurashi = getCtFreeGameOdds() + 21;
		disping = true;
		dispend = false;
		pat = 0;
		disp_x = 101;
		disp_y = 7;
		disp_w = 122;
		disp_h = 125;
	}

	private int getCtFreeGameOdds(){
		int[][] oddsTbl = new int[][]{
				{	94	, 	0	},	//1-94	94.00%
				{	5	, 	1	},	//95-99	5.00%
				{	1	, 	2	},	//100	1.00%
				{   0   ,   0   }   //    0%
		};
		int[][] oddsTblCt = new int[][]{
                {   90  ,   0   },  //1-90  90.00%
                {   7   ,   1   },  //91-97 7.00%
                {   3   ,   2   },  //98-100 3.00%
                {   0   ,   0   }   //    0%
        };

		// r is 0–99 and each row's weight is subtracted until r goes negative. In the CT table, r
		// 0–89 gives 0, 90–96 gives 1 and 97–99 gives 2. The zero-weight row ends the loop, so 3
		// is returned only if the weights sum to less than 100.
		int r = rand(100);
        
        if(Settings.getbeaseOut() < 70){//ct
        	for(int i = 0; oddsTblCt[i][0] != 0; i++){
                r -= oddsTblCt[i][0];
                if(r >= 0) continue;
                return(oddsTblCt[i][1]);                  
            }               
            return(3);
        }
        else{
        	for(int i = 0; oddsTbl[i][0] != 0; i++){
                r -= oddsTbl[i][0];
                if(r >= 0) continue;
                return(oddsTbl[i][1]);                  
            } 
        	 return(3);//ハズレ
        }
	}

	public boolean isDisping() {
		return (disping);
	}

	public boolean isDispEnd() {
		return (dispend);
	}

	public void move() {
		delay ++;
		if(zurashi == 0){
			if(!dispend){
				if(delay == 40){
					if(Settings.soundEnabled) ;
				}
				if(delay > 50)
					dispend = true;
			}
			
		}
			
		if (disping) {
			if(zurashi != 0){
				if(delay > 1){
					delay = 0;
					pat++;
					if (pat > 2)
						pat = 0;
					if(Settings.soundEnabled) Assets.hit1.play(1);
					if(zurashi > 0){
						zurashi--;
						if(zurashi == 0){// 表示に合わせて設定　重要
							Settings.nextCtFreegame = oddstbl[pat];
						}
					}
				}
				return;
			}
		}
	}

	public void dispOff() {
		disping = false;
		pat = 0;
	}

	public void dispOn() {
		disping = true;
	}
	
	public void draw(Graphics g) {
		
		if(!dispend){
			if(zurashi != 0){
				g.drawPixmap(Assets.base,  37,  50 - pat * 23, 320, 169 - pat * 22, 28, 21);
				return;
			}
		}
		
		// Shown for 32 calls and hidden for 32, since delay keeps counting after the spin ends.
		if(delay / 32 % 2 == 0){//点滅				
		    g.drawPixmap(Assets.base,  37,  50 - Settings.nextCtFreegame * 23, 320, 169 - Settings.nextCtFreegame * 22, 28, 21);//表示の確率			
		}
	}

	private static int rand(int n) {
		return ((rand.nextInt() >>> 1) % n);
	}

}
