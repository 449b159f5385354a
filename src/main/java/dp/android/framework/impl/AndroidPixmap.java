package dp.android.framework.impl;

import android.graphics.Bitmap;

import dp.android.framework.Pixmap;

/**
 * An image held as a Bitmap.
 */
public class AndroidPixmap implements Pixmap {
	Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void dispose() {
		bitmap.recycle();
	}
}
