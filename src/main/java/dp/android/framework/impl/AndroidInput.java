/*
 * Registers itself as the view's touch and key listener. The UI thread appends events under this
 * object's lock, and the getters swap the lists out under the same lock. Each event is therefore
 * returned once, and the next call gets only events that came later.
 */
package dp.android.framework.impl;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;

import dp.android.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the touches and keys of the render view for the render thread. Touch coordinates are
 * scaled from the view's size at each event to the frame buffer.
 */
public class AndroidInput implements Input, OnTouchListener, OnKeyListener {
	int width, height;
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public AndroidInput(View view, int width, int height) {
		this.width = width;
		this.height = height;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// The view is made focusable and focused so that key events reach onKey.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	public boolean onTouch(View v, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		// Other actions, such as ACTION_POINTER_DOWN, are consumed but not queued.
		default:
			return true;
		}
		// Example: on a 640-pixel-wide view, a touch at x 320 gives 320 * 320 / 640 = 160; the
		// cast truncates any fraction.
		touchEvent.x = (int) (event.getX() * width / v.getWidth());
		touchEvent.y = (int) (event.getY() * height / v.getHeight());
		synchronized (this) {
			touchEvents.add(touchEvent);
		}
		return true;
	}

	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.keyCode = keyCode;
		keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN
				? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
		synchronized (this) {
			keyEvents.add(keyEvent);
		}
		// Returning false lets the key continue to the view's and the Activity's default handling.
		return false;
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		// A fresh list replaces the one handed out, so the caller can iterate it without the lock
		// while new events go into the new list.
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}
}
