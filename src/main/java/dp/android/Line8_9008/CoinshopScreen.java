package dp.android.Line8_9008;

import dp.android.billing.Billing;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Screen;

import java.util.List;

/**
 * The coin shop: three coin packs bought through the store's billing, one row each on the page
 * image (layout x 40..279, y 100..159, 180..239 and 260..319). A paid pack adds its coins to
 * credit and saves; an unpaid one adds nothing and says so. The bottom-left arrow returns to
 * GameScreen.
 */
public class CoinshopScreen extends Screen {
	static final String[] PACK_ID = { "coin_1000", "coin_5000", "coin_12000" };
	static final int[] PACK_COINS = { 1000, 5000, 12000 };

	public CoinshopScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		Settings.credithelpup.move(game);
		Settings.splash.move();
		Settings.info.move();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are read and ignored on this screen.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				// the same back arrow as OtherAppScreen: x 1..48, y 445..522 on the frame buffer
				if (inBounds(event, 0, 400, 50, 80)) {
					game.setScreen(new GameScreen(game));
					if (Settings.soundEnabled)
						Assets.se02.play(1);
					return;
				}
				for (int p = 0; p < PACK_ID.length; p++) {
					if (inBounds(event, 40, 100 + p * 80, 240, 60)) {
						if (Settings.soundEnabled)
							Assets.se01.play(1);
						if (Billing.purchase(PACK_ID[p])) {
							Settings.credit = Settings.addSettings(Settings.credit, PACK_COINS[p]);
							Settings.save(game.getFileIO(), game.getContext());
						} else {
							Settings.info.set("NOT PURCHASED", 1);
						}
					}
				}
			}
		}
	}

	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		y += 44;
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.datasbase, 0, -44, 0, 0, 320, 568);
		Settings.info.draw(g);
		Settings.splash.draw(g);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		Settings.splash.set();
		if (Assets.datasbase != null) Assets.datasbase.dispose();
		Assets.datasbase = game.getGraphics().newPixmap("coinshop.png", PixmapFormat.RGB565);
		Assets.stopMusic();
		if (Settings.soundEnabled)
			Assets.bgm1.play();
	}

	@Override
	public void dispose() {
		Assets.stopMusic();
		if (Assets.datasbase != null) Assets.datasbase.dispose();
	}
}
