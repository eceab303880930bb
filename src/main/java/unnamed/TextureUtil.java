/*
 * Creates and fills 2D textures from bitmaps; every texture goes through bind, whose linear
 * filtering without mipmaps and clamp-to-edge wrapping let OpenGL ES 2.0 sample sizes that are not
 * powers of two.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public class TextureUtil {
	public static int createTexture(Bitmap bitmap) {
		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		loadIntoTexture(bitmap, textures[0]);
		return textures[0];
	}

	public static void loadIntoTexture(Bitmap bitmap, int textureId) {
		bind(textureId);
		// Uploads to the texture bound on the active unit, so the caller picks the unit first, as
		// LookupFilter does with unit 1.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
	}

	/** Binds the texture with linear filtering and clamp-to-edge. */
	static void bind(int textureId) {
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
	}
}
