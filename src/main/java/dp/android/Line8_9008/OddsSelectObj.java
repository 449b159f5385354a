/*
 * Runs a short roulette that picks the free-game odds value and shows it as a sprite from the base
 * sheet. set() draws a weighted result and loads a step counter. move() then steps the cycling
 * image on each call, with the steps growing slower, and on the last step writes the chosen value
 * into Settings.ctFreeGameOdds. draw() shows the cycling image, then blinks the settled one, and
 * callers poll isDispEnd() until it turns true.
 */
package dp.android.Line8_9008;

import dp.android.framework.Graphics;

import java.util.Random;

public class OddsSelectObj {
    
    private static Random rand = new Random();

    private float disp_x = 100;
    private float disp_y = 5;
    private float disp_w = 122;
    private float disp_h = 125;

    private boolean disping = false;
    private boolean dispend = true;
    public int delay;
    public int pat = 0;
    public int zurashi = 0;
    public int wait = 0;

    public void init() {
        disping = false;
        dispend = true;
        zurashi = 0;
        pat = 0;
        Settings.ctFreeGameOdds = 1;
    }

    public void set() {
        // The drawn result r (0 to 3) plus 24 is the number of steps left. Each step adds one to
        // pat mod 4, starting from 0, so after 24 + r steps pat ends at r and img_pat[r] becomes
        // the odds; for example, r = 2 stops on pat 2 and sets odds 3.
        zurashi = getCtFreeGameOdds() + 24;

        disping = true;
        dispend = false;

        pat = 0;

        disp_x = 101;
        disp_y = 7;
        disp_w = 122;
        disp_h = 125;
    }

    private int getCtFreeGameOdds() {
        int i;
        final int[][] tbl = new int[][] {
                {94,0},
                {3,1},
                {2,2},
                {1,3},
                {0,0}
        };
        final int[][] tbl_easy = new int[][] {
                {70,0},
                {15,1},
                {10,2},
                {05,3},
                {00,0}
        };
        // n is 0 to 99, and each row's weight is subtracted in turn; both tables sum to 100, so a
        // row always returns before the zero sentinel. With the easy table, n = 80 passes the 70
        // row and falls in the 15 row, returning 1.
        int n = rand(100);
        if(Settings.getbeaseOut() < 80){
            for( i=0; ;i++){
                if (tbl_easy[i][0]==0) return 3;
                n -= tbl_easy[i][0];
                if (n<0) return tbl_easy[i][1];
            }
        } else {
            for( i=0; ;i++){
                if (tbl[i][0]==0) return 3;
                n -= tbl[i][0];
                if (n<0) return tbl[i][1];
            }
        }
    }

    public boolean isDisping() {
        return disping;
    }

    public boolean isDispEnd() {
        return dispend;
    }

    public void move() {
        final int[] img_pat = new int[]{1, 2, 3, 5};
        delay++;
        // After the last step, delay (reset to 0 on that step) counts on: fan2 plays at 40, and
        // past 200 dispend is set.
        if (zurashi == 0 && !dispend) {
            if (delay == 40) {
                if (Settings.soundEnabled) {
                    Assets.fan2.play(1);
                }
            }
            if (delay > 200) {
                dispend = true;
            }
            return;
        }
        // While zurashi is 24 or more the gap is 0, so the image steps on every call; below that
        // each step waits one call longer, until at zurashi 1 delay must exceed 23.
        int zurashin = 24 - zurashi;
        if (zurashin < 0) zurashin = 0;
        if (!disping) return;

        if (zurashi == 0) return;

        if (delay > zurashin) {
            delay = 0;
            pat++;
            if (pat > 3) pat = 0;
            if (Settings.soundEnabled) {
                Assets.yokoku4.play(1);
            }
            if (zurashi > 0) {
                zurashi--;
                if (zurashi == 0) {
                    Settings.ctFreeGameOdds = img_pat[pat];
                    if (Settings.soundEnabled) {
                        Assets.yokoku6.play(1);
                    }
                }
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
        int ch;

        if (!disping) return;
        if (dispend || zurashi == 0) {
            // Blinks the settled image: delay 0 to 3 draws, 4 to 7 skips, and so on.
            int t = delay / 4;
            if (t % 2 != 0) {
                return;
            }
            // Maps the odds value back to its sprite index, the inverse of img_pat in move().
            switch (Settings.ctFreeGameOdds) {
                case 1:
                    pat = 0;
                    break;
                case 2:
                    pat = 1;
                    break;
                case 3:
                    pat = 2;
                    break;
                case 5:
                    pat = 3;
                    break;
                default:
                    pat = 0;
                    break;
            }
            ch = pat * 122 + 320;
            g.drawPixmap(Assets.base, (int) disp_x, (int) disp_y, ch, 0, (int) disp_w, (int) disp_h, (int) disp_w, (int) disp_h);
        } else {
            ch = pat * 122 + 320;
            g.drawPixmap(Assets.base, (int) disp_x, (int) disp_y, ch, 0, (int) disp_w, (int) disp_h, (int) disp_w, (int) disp_h);
        }
    }

    private static int rand(int n) {
        return (rand.nextInt() >>> 1) % n;
    }

}
