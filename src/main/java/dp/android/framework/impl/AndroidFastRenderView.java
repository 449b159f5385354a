package dp.android.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the current screen at most 60 times a second on its own thread and shows the frame buffer
 * scaled to the view. Without a valid surface it still runs the game and skips the showing.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	AndroidGame game;
	Bitmap framebuffer;
	Thread renderThread = null;
	SurfaceHolder holder;
	volatile boolean running = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer) {
		super(game);
		this.game = game;
		this.framebuffer = framebuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);

			Surface surface = holder.getSurface();
			if (surface != null && surface.isValid()) {
				Canvas canvas = holder.lockCanvas();
				if (canvas != null) {
					canvas.getClipBounds(dstRect);
					canvas.drawBitmap(framebuffer, null, dstRect, null);
					holder.unlockCanvasAndPost(canvas);
				}
			}

			long rest = 1000000000L / 60 - (System.nanoTime() - startTime);
			if (rest > 0) {
				try {
					Thread.sleep(rest / 1000000, (int) (rest % 1000000));
				} catch (InterruptedException e) {
				}
			}
		}
	}

	public void pause() {
		running = false;
		while (true) {
			try {
				renderThread.join();
				break;
			} catch (InterruptedException e) {
			}
		}
	}
}
