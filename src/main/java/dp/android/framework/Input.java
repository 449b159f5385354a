package dp.android.framework;

import java.util.List;

/**
 * Touch and key events gathered since the last call. Touch coordinates are frame-buffer pixels
 * (0..319, 0..567).
 */
public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	public List<KeyEvent> getKeyEvents();

	public List<TouchEvent> getTouchEvents();
}
