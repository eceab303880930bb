/*
 * Builds a fragment shader around a filterColor function and draws a texture as two triangles
 * covering the bound framebuffer or the screen. draw makes the program on first use, sets the quad
 * and texture coordinates, the source on unit 0 and the intensity uniform, then calls onDraw so a
 * subclass can bind more before drawing. release deletes the program so that the next draw makes a
 * new one, which a new GL context needs.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One shader program that draws a texture as a full quad onto the bound framebuffer. The intensity
 * mixes the source colour (0) and the filtered colour (1). This base filter passes colours through;
 * a subclass gives its own filterColor function. The program is made on the first draw, so that
 * GL work happens only on the GL thread.
 */
public class ImageFilter {
	private static final String VERTEX_SHADER =
			"attribute vec4 position;\n" +
			"attribute vec2 inputTextureCoordinate;\n" +
			"varying vec2 textureCoordinate;\n" +
			"void main() {\n" +
			"    gl_Position = position;\n" +
			"    textureCoordinate = inputTextureCoordinate;\n" +
			"}\n";
	private static final String PASS_THROUGH =
			"vec4 filterColor(vec4 color) {\n" +
			"    return color;\n" +
			"}\n";

	/**
	 * Four clip-space corners in triangle-strip order: bottom-left, bottom-right, top-left,
	 * top-right.
	 */
	private static final FloatBuffer QUAD = floats(-1, -1, 1, -1, -1, 1, 1, 1);
	/** Texture row 0 lands on framebuffer row 0, so a framebuffer keeps the texture's row order. */
	private static final FloatBuffer FRAME_COORDS = floats(0, 0, 1, 0, 0, 1, 1, 1);
	/** On the screen row 0 is the bottom, so the texture's first row is drawn at the top. */
	private static final FloatBuffer SCREEN_COORDS = floats(0, 1, 1, 1, 0, 0, 1, 0);

	private final String filterFunction;
	/**
	 * Zero means no program: the first draw sets it and release clears it.
	 */
	int program;

	public ImageFilter() {
		this(PASS_THROUGH);
	}

	protected ImageFilter(String filterFunction) {
		this.filterFunction = filterFunction;
	}

	public void draw(int textureId, float intensity, boolean toScreen) {
		if (program == 0) {
			program = createProgram();
		}
		GLES20.glUseProgram(program);
		// Locations are looked up by name on every draw, so they must match the names declared in
		// VERTEX_SHADER and the fragment shader.
		int position = GLES20.glGetAttribLocation(program, "position");
		int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
		GLES20.glEnableVertexAttribArray(position);
		GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, QUAD);
		GLES20.glEnableVertexAttribArray(coordinate);
		// Picks the coordinate set that keeps the image upright: unflipped for a framebuffer,
		// flipped for the screen.
		GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, toScreen ? SCREEN_COORDS : FRAME_COORDS);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
		GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "intensity"), intensity);
		// Runs after unit 0 and the shared uniforms are set, so a subclass can switch to another
		// texture unit without disturbing the source.
		onDraw(program);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glDisableVertexAttribArray(position);
		GLES20.glDisableVertexAttribArray(coordinate);
	}

	/** Binds what a subclass's filterColor needs beyond the source texture. */
	protected void onDraw(int program) {
	}

	public void release() {
		if (program != 0) {
			GLES20.glDeleteProgram(program);
			program = 0;
		}
	}

	private int createProgram() {
		// mix with intensity 0.5 gives the midpoint: a red of 0.2 that filterColor turns into 0.6
		// comes out as 0.4.
		String fragmentShader =
				"precision mediump float;\n" +
				"varying vec2 textureCoordinate;\n" +
				"uniform sampler2D inputImageTexture;\n" +
				"uniform float intensity;\n" +
				filterFunction +
				"void main() {\n" +
				"    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
				"    gl_FragColor = mix(color, filterColor(color), intensity);\n" +
				"}\n";
		int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
		int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
		int id = GLES20.glCreateProgram();
		GLES20.glAttachShader(id, vertex);
		GLES20.glAttachShader(id, fragment);
		GLES20.glLinkProgram(id);
		// Linked shaders are no longer needed on their own; deleting them now lets GL free them
		// together with the program.
		GLES20.glDeleteShader(vertex);
		GLES20.glDeleteShader(fragment);
		int[] status = new int[1];
		GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, status, 0);
		// A failed link throws after deleting the program, so draw never stores a broken id and
		// tries again on the next draw.
		if (status[0] == 0) {
			String log = GLES20.glGetProgramInfoLog(id);
			GLES20.glDeleteProgram(id);
			throw new IllegalStateException("link failed: " + log);
		}
		return id;
	}

	private static int compile(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] == 0) {
			String log = GLES20.glGetShaderInfoLog(shader);
			GLES20.glDeleteShader(shader);
			throw new IllegalStateException("compile failed: " + log);
		}
		return shader;
	}

	private static FloatBuffer floats(float... values) {
		// GL reads vertex data from a direct buffer in native byte order; resetting position to 0
		// makes it read from the first value.
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}
}
