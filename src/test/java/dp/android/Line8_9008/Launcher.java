package dp.android.Line8_9008;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game with Robolectric as its host and plays the taps of the file named by -Dtaps,
 * one "x y seconds" a line (frame-buffer pixels, then the wait after the tap). After the start
 * (5 s) and after each tap it saves the frame buffer as target/launcher/stepN.png and prints the
 * screen, state, credit, bet and win, and the links the game opens. The game's saved files are
 * kept in target/launcher/files from one run to the next.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	private static String shown = "";

	@Test
	public void run() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		// The device's storage outlives a run: the game's files are kept in target/launcher/files.
		File kept = new File("target/launcher/files");
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		copy(kept, files);
		ActivityController<MAINActivity> controller = Robolectric.buildActivity(MAINActivity.class).setup();
		MAINActivity game = controller.get();
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		String taps = System.getProperty("taps");
		List<String> lines = taps == null ? Collections.emptyList() : Files.readAllLines(Paths.get(taps));
		new File("target/launcher").mkdirs();
		watch(game, 5000);
		int step = 0;
		save(game, step);
		for (String line : lines) {
			String[] t = line.trim().split("\\s+");
			if (t.length < 3)
				continue;
			float x = Float.parseFloat(t[0]) * view.getWidth() / 320f;
			float y = Float.parseFloat(t[1]) * view.getHeight() / 568f;
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
			watch(game, (long) (Float.parseFloat(t[2]) * 1000));
			save(game, ++step);
		}
		controller.pause().stop().destroy();
		copy(files, kept);
	}

	/** Waits, printing each change of screen. */
	private static void watch(MAINActivity game, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		for (; System.currentTimeMillis() < end; Thread.sleep(10)) {
			String name = game.getCurrentScreen().getClass().getSimpleName();
			if (!name.equals(shown))
				System.out.println("screen " + (shown = name));
		}
	}

	private static void copy(File from, File to) throws Exception {
		to.mkdirs();
		File[] list = from.listFiles();
		for (int i = 0; list != null && i < list.length; i++)
			Files.copy(list[i].toPath(), new File(to, list[i].getName()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
	}

	private static void save(MAINActivity game, int step) throws Exception {
		Bitmap copy = game.getFrameBuffer().copy(Bitmap.Config.ARGB_8888, false);
		try (FileOutputStream out = new FileOutputStream("target/launcher/step" + step + ".png")) {
			copy.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("step" + step + " " + game.getCurrentScreen().getClass().getSimpleName()
				+ " state " + Settings.state + " credit " + Settings.credit + " bet " + Settings.bet
				+ " win " + Settings.win);
		for (Intent link; (link = Shadows.shadowOf(game).getNextStartedActivity()) != null;)
			System.out.println("opens " + link.getAction() + " " + link.getDataString());
	}
}
