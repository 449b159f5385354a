package dp.android.Line8_9008;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Screen;

import java.util.List;

/**
 * The title page with two fairies flying over it, one full size and one small, each started again
 * when its flight ends. bgm4 plays here only. A touch anywhere starts the game.
 */
public class TitleScreen extends Screen {
	Fairy fairy = new Fairy();
	Fairy fairymini = new Fairy();

	public TitleScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		Settings.credithelpup.move(game);
		Settings.splash.move();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are read and ignored on this screen.
		game.getInput().getKeyEvents();

		if (fairy.isDispEnd()) fairy.setEffectInTitle(0);
		if (fairymini.isDispEnd()) fairymini.setEffectInTitlemini(0);
		fairy.moveintitle();
		fairymini.moveintitlemini();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			if (touchEvents.get(i).type == TouchEvent.TOUCH_DOWN) {
				game.setScreen(new GameScreen(game));
				if (Settings.soundEnabled)
					Assets.se01.play(1);
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.datasbase, 0, -44, 0, 0, 320, 568);
		fairymini.drawmini(g);
		fairy.draw(g);
		Settings.splash.draw(g);
	}

	@Override
	public void pause() {
		Assets.bgm4.stop();
	}

	/**
	 * Loads the page and the fairy sheets, freeing any earlier copies first. The fairy sheets stay
	 * loaded after this screen.
	 */
	@Override
	public void resume() {
		Graphics g = game.getGraphics();
		Settings.splash.set();
		if (Assets.datasbase != null) Assets.datasbase.dispose();
		if (Assets.fairy != null) Assets.fairy.dispose();
		if (Assets.fairyeffect != null) Assets.fairyeffect.dispose();
		Assets.datasbase = g.newPixmap("title.png", PixmapFormat.RGB565);
		Assets.fairy = g.newPixmap("fairy.png", PixmapFormat.ARGB8888);
		Assets.fairyeffect = g.newPixmap("fairyeffect.png", PixmapFormat.ARGB8888);
		Assets.stopMusic();
		if (Settings.soundEnabled)
			Assets.bgm4.play();
	}

	@Override
	public void dispose() {
		Assets.bgm4.stop();
		if (Assets.datasbase != null) Assets.datasbase.dispose();
	}
}
