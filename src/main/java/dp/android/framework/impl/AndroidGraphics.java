/*
 * Wraps a Canvas around the frame buffer it is given, so every draw lands in the buffer that the
 * render view scales to the window. newPixmap decodes an asset with the Bitmap config that matches
 * the requested format and wraps it in an AndroidPixmap; the drawPixmap overloads take the Bitmap
 * back out. One Paint and two Rects are reused by every call instead of being allocated for each
 * draw.
 */
package dp.android.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the frame buffer, every call 44 px lower than the layout y it is given, and loads images
 * from the assets (the decoder keeps an image with transparency as ARGB_8888, whatever is asked).
 */
public class AndroidGraphics implements Graphics {
	/**
	 * Example: drawRect(10, 100, 20, 30, c) fills columns 10 up to 30 and rows 144 up to 174 of
	 * the 568-row buffer.
	 */
	private static final int OFFSET_Y = 44;
	AssetManager assets;
	Canvas canvas;
	Paint paint = new Paint();
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		Options options = new Options();
		// Any other format, null included, falls through to ARGB_8888.
		if (format == PixmapFormat.RGB565)
			options.inPreferredConfig = Config.RGB_565;
		else if (format == PixmapFormat.ARGB4444)
			options.inPreferredConfig = Config.ARGB_4444;
		else
			options.inPreferredConfig = Config.ARGB_8888;

		InputStream in = null;
		Bitmap bitmap;
		try {
			in = assets.open(fileName);
			// decodeStream returns null instead of throwing when the data can't be decoded, which
			// is why bitmap is checked for null below.
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} finally {
			// The stream is closed on both the success and the failure path; an error on close is
			// ignored because decoding has already finished.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		if (bitmap == null)
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		return new AndroidPixmap(bitmap);
	}

	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		y += OFFSET_Y;
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		paint.setStrokeWidth(1);
		canvas.drawLine(x, y + OFFSET_Y, x2, y2 + OFFSET_Y, paint);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y) {
		// The cast means only pixmaps made by newPixmap can be drawn; any other Pixmap throws
		// ClassCastException.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y + OFFSET_Y, null);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight) {
		// Giving the source size as the destination size draws the region at 1:1.
		drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, srcWidth, srcHeight);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		// A destination size that differs from the source scales the region; for example, a 16 x
		// 16 region drawn at 32 x 32 comes out doubled.
		dstRect.set(x, y + OFFSET_Y, x + dstWidth, y + OFFSET_Y + dstHeight);
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}
}
