package dp.android.framework;

/**
 * An image loaded by Graphics.newPixmap.
 */
public interface Pixmap {
	public void dispose();
}
