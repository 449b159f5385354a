package dp.android.Line8_9008;

import android.graphics.Color;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Screen;

/**
 * Measures the frame time: averages deltaTime over 60 frames into Settings.averageDeltaTime, saves,
 * and goes on to the title. The first frame is left out, since its time includes the loading.
 */
public class BenchMark extends Screen {
	static final int FRAMES = 60;
	int frames = 0;
	float sum = 0;

	public BenchMark(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		Settings.credithelpup.move(game);
		Settings.splash.move();
		// Touches and keys are read and ignored on this screen.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		if (frames++ > 0) sum += deltaTime;
		if (frames > FRAMES) {
			Settings.averageDeltaTime = sum / FRAMES;
			Settings.save(game.getFileIO(), game.getContext());
			game.setScreen(new TitleScreen(game));
		}
	}

	/**
	 * A dark screen with a grey bar that grows with the frames measured.
	 */
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawRect(0, -44, 321, 569, Color.argb(255, 0, 0, 0));
		g.drawRect(40, 236, 240 * frames / (FRAMES + 1), 8, Color.argb(255, 128, 128, 128));
		Settings.splash.draw(g);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		Settings.splash.set();
	}

	@Override
	public void dispose() {

	}
}
