/*
 * Chains two ImageFilter passes: the filter draws the source into filterPass's framebuffer, then
 * the lookup filter draws that framebuffer's texture to the screen. After setHandler, the next
 * setTexture first runs both passes off-screen at the requested size and posts the result through
 * capturePass, then draws the screen as usual. Filters and intensity may change between frames;
 * every call belongs on the GL thread.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Handler;

/**
 * Draws a texture through two passes, the filter and then the lookup filter, to the screen, and
 * once on request off-screen for a Handler.
 */
public class GpuImageRenderer {
	private ImageFilter filter = new ImageFilter();
	private ImageFilter lookupFilter = new ImageFilter();
	private float intensity = 1.0f;
	private int width;
	private int height;
	/** The filter pass, whose framebuffer the lookup pass reads. */
	private final BitmapFilterPipeline filterPass;
	/** The lookup pass of a capture. */
	private final BitmapFilterPipeline capturePass;
	private Handler captureHandler;
	private int captureWidth;
	private int captureHeight;

	public GpuImageRenderer(Context context) {
		filterPass = new BitmapFilterPipeline(context);
		capturePass = new BitmapFilterPipeline(context);
	}

	/** Follows each new surface, whose context holds none of the old GL objects: frees them all. */
	public void setSize(int width, int height) {
		// With the objects deleted, each pass and filter makes its own again lazily on the next
		// draw in the new context.
		release();
		this.width = width;
		this.height = height;
		GLES20.glViewport(0, 0, width, height);
	}

	public void setFilter(ImageFilter filter) {
		this.filter = filter;
	}

	public void setLookupFilter(ImageFilter lookupFilter) {
		this.lookupFilter = lookupFilter;
	}

	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}

	/** The next setTexture also sends the image, drawn at width x height, to the handler. */
	public void setHandler(Handler handler, int width, int height) {
		captureWidth = width;
		captureHeight = height;
		captureHandler = handler;
	}

	public void setTexture(int textureId) {
		if (captureHandler != null) {
			// The filter pass is drawn at capture size first; the screen pass below draws it again
			// at screen size, so filterPass makes its framebuffer again.
			drawFilterPass(textureId, captureWidth, captureHeight);
			capturePass.setFilter(lookupFilter);
			capturePass.setSize(captureWidth, captureHeight);
			capturePass.setIntensity(intensity);
			capturePass.setHandler(captureHandler);
			capturePass.setTexture(filterPass.getTexture());
			capturePass.process();
			// Clearing the handler limits the capture to this one frame.
			captureHandler = null;
		}
		drawFilterPass(textureId, width, height);
		GLES20.glViewport(0, 0, width, height);
		lookupFilter.draw(filterPass.getTexture(), intensity, true);
	}

	private void drawFilterPass(int textureId, int width, int height) {
		filterPass.setFilter(filter);
		filterPass.setSize(width, height);
		filterPass.setIntensity(intensity);
		filterPass.setTexture(textureId);
	}

	public void release() {
		filter.release();
		lookupFilter.release();
		filterPass.release();
		capturePass.release();
	}
}
