/*
 * Copies a bitmap into a new ARGB_8888 bitmap for texture upload, drawing it with bitmap filtering
 * so that no side exceeds 2048.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapUtil {
	/** The largest side that a texture gets. */
	private static final int MAX_SIDE = 2048;

	/**
	 * Always a new ARGB_8888 bitmap that the caller may recycle, scaled down with its aspect kept
	 * when a side is over MAX_SIDE.
	 */
	public static Bitmap prepareForTexture(Bitmap source) {
		// The scale is capped at 1, so small images are never enlarged: 4096 x 1024 gives 0.5 and
		// so 2048 x 512, while 40 x 30 stays as it is.
		float scale = Math.min(1f, (float) MAX_SIDE / Math.max(source.getWidth(), source.getHeight()));
		int width = Math.max(1, Math.round(source.getWidth() * scale));
		int height = Math.max(1, Math.round(source.getHeight() * scale));
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(result).drawBitmap(source, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
		return result;
	}
}
