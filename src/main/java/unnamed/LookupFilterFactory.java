/*
 * Makes lookup-table filters: create loads the drawable named lookup_ plus the value, unscaled,
 * and wraps it in LookupFilter, whose shader maps each colour through the table. The bitmap stays
 * in the filter and becomes a GL texture on unit 1 only on the first draw, on the GL thread;
 * release deletes that texture so a later draw uploads it again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

public class LookupFilterFactory {
	/**
	 * Looks each colour up in a 512x512 table of 8x8 tiles of 64x64: blue picks the tile (mixing
	 * the two nearest), red and green the texel inside it.
	 */
	private static final String LOOKUP_FUNCTION =
			"uniform sampler2D lookupTexture;\n" +
			"vec4 filterColor(vec4 color) {\n" +
			"    float blue = color.b * 63.0;\n" +
			"    vec2 quad1;\n" +
			"    quad1.y = floor(floor(blue) / 8.0);\n" +
			"    quad1.x = floor(blue) - quad1.y * 8.0;\n" +
			"    vec2 quad2;\n" +
			"    quad2.y = floor(ceil(blue) / 8.0);\n" +
			"    quad2.x = ceil(blue) - quad2.y * 8.0;\n" +
			"    vec2 inTile = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;\n" +
			"    vec4 color1 = texture2D(lookupTexture, quad1 * 0.125 + inTile);\n" +
			"    vec4 color2 = texture2D(lookupTexture, quad2 * 0.125 + inTile);\n" +
			"    return vec4(mix(color1, color2, fract(blue)).rgb, color.a);\n" +
			"}\n";

	/**
	 * "0" is no lookup: a pass-through filter. Any other value names the table drawable
	 * "lookup_" + value; null when there is no such drawable.
	 */
	public static ImageFilter create(Context context, String value) {
		if ("0".equals(value)) {
			return new ImageFilter();
		}
		int id = context.getResources().getIdentifier("lookup_" + value, "drawable", context.getPackageName());
		if (id == 0) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Keeps the table at its pixel size, since density scaling would shift every entry.
		options.inScaled = false;
		Bitmap table = BitmapFactory.decodeResource(context.getResources(), id, options);
		return table == null ? null : new LookupFilter(table);
	}

	/**
	 * Worked case: blue 0.5 gives 31.5, so tile 31 (row 3, column 7) and tile 32 (row 4, column 0)
	 * are sampled and mixed half and half; red and green 0 fall half a texel into each tile.
	 */
	private static class LookupFilter extends ImageFilter {
		private final Bitmap table;
		private int tableTexture;

		LookupFilter(Bitmap table) {
			super(LOOKUP_FUNCTION);
			this.table = table;
		}

		@Override
		protected void onDraw(int program) {
			// Unit 0 holds the source texture, so the table is made and bound on unit 1.
			GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			if (tableTexture == 0) {
				tableTexture = TextureUtil.createTexture(table);
			}
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tableTexture);
			GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "lookupTexture"), 1);
		}

		@Override
		public void release() {
			super.release();
			if (tableTexture != 0) {
				GLES20.glDeleteTextures(1, new int[] { tableTexture }, 0);
				tableTexture = 0;
			}
		}
	}
}
