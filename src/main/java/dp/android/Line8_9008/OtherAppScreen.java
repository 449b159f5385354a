/*
 * Shows two pages of banner images listing other apps, where each row opens that app's store page
 * and arrow areas at the bottom flip pages or go back to GameScreen. resume() loads the current
 * page's background and starts the music. update() turns touches into page flips, screen changes
 * or store launches, and present() draws the background, the page banners and the splash overlay.
 * The page number is the only state kept between calls, and the background pixmap in Assets is
 * replaced on each flip.
 */
package dp.android.Line8_9008;

import android.content.Intent;
import android.net.Uri;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class OtherAppScreen extends Screen {

    /**
     * Current page, 0 or 1; moving past either end resets it to 0 and leaves for GameScreen.
     */
    int page = 0;

    public OtherAppScreen(Game game) {
        super(game);
    }

    /**
     * Disposes the previous background before loading the new one, so only one page image is held
     * at a time; rd selects which file is loaded.
     */
    private void LoadAsset(int rd) {
        Graphics g = game.getGraphics();

        if (Assets.datasbase != null) {
            Assets.datasbase.dispose();
        }

        switch (rd) {
            case 0:
                Assets.datasbase = g.newPixmap("other_appli01.png", Graphics.PixmapFormat.RGB565);
                break;
            case 1:
                Assets.datasbase = g.newPixmap("other_appli02.png", Graphics.PixmapFormat.RGB565);
                break;
        }
    }

    public void update(float deltaTime) {
        // The helper and splash overlays advance every frame, before any touch is handled.
        Settings.credithelpup.move(game);
        Settings.splash.move();

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        // Only TOUCH_DOWN events act, and a store launch or screen change returns at once, so
        // later events in the same batch are dropped.
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // Left arrow: since inBounds adds 44 to y and uses strict bounds, this area
                // matches event.x 1 to 48 and event.y 445 to 522. Going below page 0 leaves the
                // screen instead of wrapping.
                if (inBounds(event, 0, 400, 50, 80)) {
                    page--;
                    if (page < 0) {
                        page = 0;
                        game.setScreen(new GameScreen(game));
                        if (Settings.soundEnabled) Assets.se02.play(1);
                        return;
                    } else {
                        if (Settings.soundEnabled) Assets.se01.play(1);
                        // Loads the new page's background at once, so the next present() shows it.
                        LoadAsset(page);
                        // The touch that flipped the page is not tested against its rows.
                        continue;
                    }
                }
                // Right arrow, at the same height as the left one and matching event.x 271 to 318;
                // going past page 1 resets page to 0 and returns to GameScreen.
                if (inBounds(event, 270, 400, 50, 80)) {
                    page++;
                    if (page > 1) {
                        page = 0;
                        game.setScreen(new GameScreen(game));
                        if (Settings.soundEnabled) Assets.se02.play(1);
                        return;
                    } else {
                        if (Settings.soundEnabled) Assets.se01.play(1);
                        LoadAsset(page);
                        continue;
                    }
                }

                // Row tests run only when no arrow matched, and they use the page as it stands
                // after any flip made by an earlier event in this batch.
                switch (page) {
                    case 0:

                        // Row y values already include 44 and inBounds adds another 44, so the
                        // first row matches event.y 114 to 151 and event.x 41 to 278. Page 0 rows
                        // step by 44 and have 40-high areas.
                        if (inBounds(event, 40, 25 + 44, 240, 40)) {
                            // ACTION_VIEW with a market URI asks the system to open the store
                            // details page for the named package, started from the game's context.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line8_9007"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 69 + 44, 240, 40)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line8_9006"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 113 + 44, 240, 40)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line8_9005"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 157 + 44, 240, 40)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line8_9010"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 201 + 44, 240, 40)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line8_9004"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 245 + 44, 240, 40)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line8_9009"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 289 + 44, 240, 40)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line8_9003"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 333 + 44, 240, 40)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line8_9002"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 377 + 44, 240, 40)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line8_9001"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        // A touch between rows or below the last row does nothing.
                        break;
                    case 1:
                        // Page 1 rows are 41 apart and 35 high, so the first row matches event.y
                        // 114 to 146.
                        if (inBounds(event, 40, 25 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.SlotThePharaoh"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 66 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.GoldenLion"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 107 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.NightsOfArabian"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 148 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.MischievousCatPeter"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 189 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.WheelOfFortune"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 230 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.DoubleRoulette"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 271 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line25_5004"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 312 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line25_5003"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 353 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line25_5002"));
                            game.getContext().startActivity(intent);
                            return;
                        }
                        if (inBounds(event, 40, 394 + 44, 240, 35)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=dp.android.Line25_5001"));
                            game.getContext().startActivity(intent);
                            return;
                        }

                        break;
                }
            }
        }
    }

    // y is given in 480-high layout coordinates; the screen is offset by 44
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
                             int height) {
        y += 44;
        // The strict comparisons and the -1 leave out a one-pixel border on every side of the
        // area, so a width of 50 starting at x 0 accepts 1 to 48.
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        // Draws the 320x568 page background shifted up by 44, so its top 44 rows fall above the
        // screen.
        g.drawPixmap(Assets.datasbase, 0, 0 - 44, 0, 0, 320, 568);

        // Page banners go over the background and before the splash, so the splash stays on top.
        switch (page) {
            case 0:
                g.drawPixmap(Assets.banner1, 40, 201, 0, 0, 320, 48, 240, 40);
                g.drawPixmap(Assets.banner2, 40, 289, 0, 0, 320, 48, 240, 40);
                break;
            case 1:
                g.drawPixmap(Assets.banner3, 48, 273, 0, 0, 320, 48, 225, 34);
                break;
        }

        Settings.splash.draw(g);
    }

    public void pause() {
    }

    /**
     * Restarts the splash, clamps the page and reloads its background, so present() has an image
     * to draw when this screen comes back. Any playing music is stopped before bgm1 starts when
     * sound is on.
     */
    public void resume() {
        game.getGraphics();
        Settings.splash.set();

        if (page > 1) {
            page = 0;
        }

        LoadAsset(page);

        Assets.stopMusic();

        if (Settings.soundEnabled) {
            Assets.bgm1.play();
        }
    }

    /**
     * Stops the music and frees the page background loaded by LoadAsset.
     */
    public void dispose() {
        Assets.stopMusic();

        if (Assets.datasbase != null) {
            Assets.datasbase.dispose();
        }
    }

    private void drawNumber(Graphics g, String str, int x, int y) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            str.charAt(i);
        }
    }

    private String num2str(int n, int len) {
        String str = "" + n;
        while (str.length() < len) {
            str = " " + str;
        }
        return str;
    }

    private int getpercent(int n, int len) {
        if (len == 0) return 0;
        else return n * 100 / len;
    }

}
