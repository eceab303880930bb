/*
 * Runs one off-screen filter pass. The setters store settings, setTexture draws a texture through
 * the filter into a framebuffer owned by this object, and process reads that framebuffer back into
 * a Bitmap and posts it. getTexture lets a following pass read the result, as GpuImageRenderer
 * does. All calls need the GL thread, and setTexture must come before process, which reads and
 * then frees the framebuffer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Draws a texture through one filter into its own width x height framebuffer, and reads that back
 * into a Bitmap for a Handler.
 */
public class BitmapFilterPipeline {
	private ImageFilter filter;
	private int width;
	private int height;
	/**
	 * Starts at 1, the fully filtered colour.
	 */
	private float intensity = 1.0f;
	private Handler handler;
	/**
	 * Zero means no framebuffer exists; release restores zero after deleting it.
	 */
	private int frameBuffer;
	private int frameTexture;
	/**
	 * Size the current framebuffer was made at, compared with width and height to decide whether
	 * it must be made again.
	 */
	private int frameWidth;
	private int frameHeight;

	public BitmapFilterPipeline(Context context) {
	}

	public void setFilter(ImageFilter filter) {
		this.filter = filter;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Draws the texture through the filter at once, so the caller may delete it afterwards. The
	 * framebuffer is made again when the size has changed.
	 */
	public void setTexture(int textureId) {
		if (frameBuffer == 0 || frameWidth != width || frameHeight != height) {
			release();
			int[] ids = new int[1];
			GLES20.glGenTextures(1, ids, 0);
			frameTexture = ids[0];
			TextureUtil.bind(frameTexture);
			// A null pixel pointer only allocates width x height RGBA storage for the filter to
			// draw into.
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
			GLES20.glGenFramebuffers(1, ids, 0);
			frameBuffer = ids[0];
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
			GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameTexture, 0);
			frameWidth = width;
			frameHeight = height;
		}
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
		// The viewport must match the framebuffer so the quad covers all of it; the caller sets
		// its own viewport again afterwards.
		GLES20.glViewport(0, 0, width, height);
		filter.draw(textureId, intensity, false);
		// Binding framebuffer 0 sends later draws back to the screen.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	}

	/** The texture that the framebuffer draws into, for a following pass. */
	int getTexture() {
		return frameTexture;
	}

	/**
	 * Reads the framebuffer into a width x height ARGB_8888 Bitmap, top row first, and sends it to
	 * the handler as a Message whose obj is the Bitmap. Then frees the framebuffer, which is read
	 * once, so that none outlives the GL context.
	 */
	public void process() {
		// Four bytes per pixel: a 40 x 30 image needs 4800 bytes.
		ByteBuffer rgba = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		release();
		int[] colors = new int[width * height];
		rgba.asIntBuffer().get(colors);
		for (int i = 0; i < colors.length; i++) {
			// Read as little-endian ints the bytes R, G, B, A give 0xAABBGGRR: swap red and blue.
			int c = colors[i];
			colors[i] = (c & 0xFF00FF00) | ((c & 0xFF) << 16) | ((c >> 16) & 0xFF);
		}
		Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(0, bitmap));
		}
	}

	public void release() {
		if (frameBuffer != 0) {
			GLES20.glDeleteFramebuffers(1, new int[] { frameBuffer }, 0);
			GLES20.glDeleteTextures(1, new int[] { frameTexture }, 0);
			frameBuffer = 0;
			frameTexture = 0;
		}
	}
}
