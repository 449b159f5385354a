package dp.android.framework;

/**
 * Draws into the 320 x 568 frame buffer. Callers give layout coordinates, whose y runs from -44 to
 * 524: every call is drawn 44 px lower.
 */
public interface Graphics {
	public static enum PixmapFormat {
		ARGB8888, ARGB4444, RGB565
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	/** Blends color, an ARGB value, over the rectangle. */
	public void drawRect(int x, int y, int width, int height, int color);

	public void drawLine(int x, int y, int x2, int y2, int color);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight);

	/** Draws the source rectangle scaled to dstWidth x dstHeight. */
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight, int dstWidth, int dstHeight);
}
