/*
 * Plays a timed full-screen effect. set() resets the counters and sizes the sprite to the whole
 * 320x480 area. move() raises a time counter once every six calls and ends the display once time
 * passes 50. draw() paints a tinted backdrop, the base image and a sprite from the obj sheet, then
 * fades in from black and out to white. Callers poll isDispEnd() to learn when the effect has
 * finished.
 */
package dp.android.Line8_9008;

import android.graphics.Color;
import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class SecretObj {

    private static Random rand = new Random();

    private float HOLI = 400;

    private float x = 0, y = 0;

    private float disp_x = 480;
    private float disp_y = 0;
    private float disp_w = 72;
    private float disp_h = 80;
    private float s = 1;

    private boolean disping = false;
    private boolean dispend = true;
    public int backpat;
    /**
     * Sets the backdrop tint in draw() and is taken from set()'s first argument.
     */
    public int stage;
    public int time;

    private int[][] sizetbl = new int[][]{
            {165, 480},
            {165, 480},
            {165, 480},
            {0, 0}
    };
    /**
     * Source offsets in the obj sheet, indexed by type, then stage, then pat*2 for x and pat*2+1
     * for y; set() leaves all three at 0, which gives source (0, 0).
     */
    private int[][][] postbl = new int[][][]{
            {
                    {0, 0, 0, 0},
                    {0, 0, 165, 0},
                    {165, 0, 330, 0},
                    {330, 0, 495, 0},
                    {495, 0, 660, 0},
                    {660, 0, 0, 480},
                    {0, 480, 165, 480},
                    {165, 480, 330, 480},
                    {330, 480, 495, 480},
                    {495, 480, 660, 480},
                    {660, 480, 660, 480},
                    {0, 0}
            },
            {
                    {0, 0, 0, 0},
                    {0, 0, 165, 0},
                    {165, 0, 330, 0},
                    {330, 0, 495, 0},
                    {495, 0, 660, 0},
                    {660, 0, 0, 480},
                    {0, 480, 165, 480},
                    {165, 480, 330, 480},
                    {330, 480, 495, 480},
                    {495, 480, 660, 480},
                    {660, 480, 660, 480},
                    {0, 0}
            },
            {
                    {0, 0, 0, 0},
                    {0, 0, 165, 0},
                    {165, 0, 330, 0},
                    {330, 0, 495, 0},
                    {495, 0, 660, 0},
                    {660, 0, 0, 480},
                    {0, 480, 165, 480},
                    {165, 480, 330, 480},
                    {330, 480, 495, 480},
                    {495, 480, 660, 480},
                    {660, 480, 660, 480},
                    {0, 0}
            }
    };
    public int pt = 0, pat = 0;

    public int type = 0;

    public int delay = 0;

    public void init() {
        disping = false;
        dispend = false;
    }

    public void set(int n, int h) {
        backpat = n;
        stage = 0;
        type = 0;

        time = 0;

        pt = 0;
        pat = 0;

        disp_x = 0;
        disp_y = 0;

        disping = true;
        dispend = false;

        disp_w = 320;
        disp_h = 480;

        s = rand(10) + 10;
        if (s > 20) s = 20;
    }

    public boolean isDisping() {
        return disping;
    }

    public boolean isDispEnd() {
        return dispend;
    }

    public void move() {

        if (!disping) return;

        delay++;

        // delay counts 1 to 6 and then resets, so time rises once per six calls; set() does not
        // reset delay, so the first tick after set() can come sooner.
        if (delay > 5) {
            delay = 0;

            time++;

        }
        // The cue sounds once, on the call that moves time to 5.
        if (time == 5 && delay == 0) {
            if (Settings.soundEnabled) {
                Assets.yokoku4.play(1);
            }
        }
        // The display turns off when time reaches 51, roughly 300 calls after set(). Because
        // draw() returns when disping is false, its fade formula never sees a time above 50.
        if (time > 50) {
            disping = false;
            dispend = true;
        }
    }

    public void dispOff() {
        disping = false;
        pt = 0;
    }

    public Point getCenter() {
        // After set() this is (160, 240), the centre of the 320x480 area.
        return new Point((int) (disp_x + disp_w / 2), (int) (disp_y + disp_h / 2));
    }

    public void draw(Graphics g) {
        if (!disping) return;

        // The backdrop tint falls as backpat rises: backpat 2 gives green 150 and blue 45, with
        // red fixed at 255.
        int n = (5 - backpat) * 50;
        int nn = (5 - backpat) * 15;

        g.drawRect(0, 0, 321, 481, Color.argb(255, 255, n, nn));

        g.drawPixmap(Assets.base, 0, 0);

        g.drawPixmap(Assets.obj,(int)disp_x, (int)disp_y, postbl[type][stage][pat * 2], postbl[type][stage][pat * 2 + 1], (int) disp_w, (int) disp_h, (int) disp_w + 1, (int) disp_h + 1);
        // The black overlay's alpha drops by 51 per time step, from 255 at time 0 to 51 at time 4;
        // from time 31 a white overlay rises, from alpha 13 at 31 to 255 at 50.
        if (time < 5) {
            g.drawRect(0, 0, 321, 481, Color.argb(255 - time * 255 / 5, 0, 0, 0));
        }
        else if (time > 30) {
            g.drawRect(0, 0, 321, 481, Color.argb(255 - (50 - time) * 255 / 20, 255, 255, 255));
        }
    }

    /**
     * Shifting out the sign bit keeps the value non-negative, so the result is 0 to n-1.
     */
    private static int rand(int n) {
        return (rand.nextInt() >>> 1) % n;
    }

}
