/*
 * Drives ImageGLRenderer through the callbacks a GLSurfaceView would make (surface creation, size
 * change and frames) and collects the bitmaps it posts to a main-looper Handler. The tests cover
 * preview uploads, direct processBitmap, processing queued for the next frame, a one-frame
 * capture, freeing GL objects on a new surface or on release, and BitmapUtil's size limit.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric's GL thread never calls the renderer, so the tests call it as that thread would. */
@RunWith(RobolectricTestRunner.class)
public class ImageGLRendererTest {
    private final ImageGLRenderer renderer = new ImageGLRenderer(RuntimeEnvironment.getApplication());
    private final List<Bitmap> received = new ArrayList<>();
    /**
     * Messages go to the main looper, so results arrive only after the looper is idled, as frame
     * and assertReceived do.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), m -> received.add((Bitmap) m.obj));
    private final Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    private void frame() {
        renderer.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startSurface() {
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 320, 480);
    }

    private void assertReceived(int width, int height) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(width, received.get(0).getWidth());
        assertEquals(height, received.get(0).getHeight());
        // Clearing lets one test check several results in turn.
        received.clear();
    }

    @Test
    public void previewUploadsTheSourceAndDrawsEachFrame() {
        startSurface();
        frame();
        // -1 means nothing has been uploaded; a frame without a source leaves it at -1.
        assertEquals(-1, renderer.textureId);
        renderer.setSourceBitmap(source);
        renderer.setFilterName("origin");
        renderer.setLookupFilter("1");
        renderer.setIntensity(0.5f);
        frame();
        assertNotEquals(-1, renderer.textureId);
        assertFalse(source.isRecycled());
    }

    @Test
    public void processBitmapHandsOnTheFilteredBitmap() {
        startSurface();
        renderer.processBitmap(source, "origin", 1f, handler, false);
        assertReceived(40, 30);
        renderer.processBitmap(source, "1", 1f, handler, true);
        assertReceived(40, 30);
        // An unknown filter name, an unknown lookup value and a null bitmap each produce no
        // bitmap, checked once after all three calls.
        renderer.processBitmap(source, "no-such-filter", 1f, handler, false);
        renderer.processBitmap(source, "9", 1f, handler, true);
        renderer.processBitmap(null, "origin", 1f, handler, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }

    @Test
    public void queueProcessRunsOnTheNextFrameOnce() {
        startSurface();
        renderer.queueProcess(source, "origin", 1f, handler, false);
        // Queuing alone posts nothing; the next frame runs the processing, and the frame after
        // sends nothing more.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
        frame();
        assertReceived(40, 30);
        frame();
        assertTrue(received.isEmpty());
    }

    @Test
    public void notifyHandlerCapturesTheNextFrameAtTheSourceSize() {
        renderer.setSourceBitmap(source);
        startSurface();
        // The capture uses the source's 40 x 30 size, not the 320 x 480 surface.
        renderer.notifyHandler(handler);
        frame();
        assertReceived(40, 30);
        frame();
        assertTrue(received.isEmpty());
    }

    @Test
    public void releaseAndANewSurfaceFreeTheGlObjects() {
        ImageFilter filter = new ImageFilter();
        renderer.setSourceBitmap(source);
        renderer.setFilterName("no-such-filter");
        startSurface();
        // Setting a filter on the inner GpuImageRenderer lets the test follow one program id
        // across surfaces.
        renderer.renderer.setFilter(filter);
        frame();
        assertNotEquals(0, filter.program);
        // A second size change frees the program, and the next frame builds it again.
        startSurface();
        assertEquals(0, filter.program);
        frame();
        assertNotEquals(0, filter.program);
        renderer.release();
        assertEquals(0, filter.program);
        renderer.processBitmap(source, "origin", 1f, handler, false);
        // Reading the result frees the pipeline's framebuffer, so processBitmap leaves no texture
        // behind.
        assertEquals(0, renderer.bitmapPipeline.getTexture());
    }

    @Test
    public void prepareForTextureMakesANewBitmapNoLargerThan2048() {
        Bitmap prepared = BitmapUtil.prepareForTexture(source);
        assertNotSame(source, prepared);
        assertEquals(40, prepared.getWidth());
        assertEquals(Bitmap.Config.ARGB_8888, prepared.getConfig());
        prepared.recycle();
        assertFalse(source.isRecycled());
        // 4096 x 1024 scales by 0.5 to 2048 x 512, while the 40 x 30 source kept its size.
        Bitmap large = BitmapUtil.prepareForTexture(Bitmap.createBitmap(4096, 1024, Bitmap.Config.ARGB_8888));
        assertEquals(2048, large.getWidth());
        assertEquals(512, large.getHeight());
    }
}
