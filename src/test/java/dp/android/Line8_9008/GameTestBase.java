package dp.android.Line8_9008;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import dp.android.framework.Screen;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts MAINActivity under Robolectric with a new player, then stops its render loop so that each
 * test runs the frames itself: taps go through the render view and the game's Input, frames through
 * the current screen's update and present.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	protected ActivityController<MAINActivity> controller;
	protected MAINActivity game;

	@Before
	public void newPlayer() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		Settings.state = 0;
		Settings.credit = 1000;
		Settings.bet = Settings._BET_MIN;
		Settings.win = Settings.paid = Settings.originalWin = Settings.doubleTry = 0;
		Settings.ctFreeGame = Settings.nextCtFreegame = Settings.rightNextGame777 = 0;
		Settings.ctFreeGameOdds = 1;
		Settings.soundEnabled = true;
		Settings.averageDeltaTime = 0.02f;
		for (int[] a : new int[][] { Settings.numberMissionClr, Settings.mydatas7bingoPos,
				Settings.datasNormal, Settings.datasDouble, Settings.datasBonusGame,
				Settings.datasScatterGame, Settings.datasWildGame, Settings.datasFreeGame,
				Settings.datasLineYaku[0], Settings.datasExtraYaku[0] })
			Arrays.fill(a, 0);
		for (int[] a : Settings.datasAllYaku)
			Arrays.fill(a, 0);
		Settings.reels = new Reels9JkDouble();
		Settings.info = new Information();
		Settings.splash = new Splash();
		Settings.credithelpup = new CreditHelpUp();
	}

	/** Starts the activity, stops its loop and runs LoadingScreen. */
	protected void start() {
		controller = Robolectric.buildActivity(MAINActivity.class).setup().pause();
		game = controller.get();
		while (game.getCurrentScreen() instanceof LoadingScreen)
			frame(0);
	}

	/** Starts the game and opens GameScreen with a tap on the title. */
	protected GameScreen startGame() {
		start();
		tap(160, 300);
		frame(0.036f);
		return (GameScreen) game.getCurrentScreen();
	}

	protected void frame(float deltaTime) {
		Screen screen = game.getCurrentScreen();
		screen.update(deltaTime);
		game.getCurrentScreen().present(deltaTime);
	}

	/** Runs 36 ms frames (one GameScreen pass each) until done, at most max of them. */
	protected boolean runUntil(BooleanSupplier done, int max) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++)
			frame(0.036f);
		return done.getAsBoolean();
	}

	protected void passes(int n) {
		for (int i = 0; i < n; i++)
			frame(0.036f);
	}

	/** A tap at frame-buffer pixel x, y, given to the render view in its own coordinates. */
	protected void tap(int x, int y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		float vx = x * view.getWidth() / 320f, vy = (y + 0.5f) * view.getHeight() / 568f;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, vx, vy, 0));
	}

	/** Runs frames until done, taking the win where a bonus has handed it to double-up. */
	protected boolean playUntil(BooleanSupplier done) {
		return runUntil(() -> {
			if (Settings.state == 11)
				tap(208, 380);
			return done.getAsBoolean();
		}, 20000);
	}

	/** Plays until the game is back at GAMEOVER or READY. */
	protected void playOut() {
		playUntil(() -> Settings.state <= 1);
	}
}
