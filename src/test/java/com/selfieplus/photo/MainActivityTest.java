/*
 * Starts the app as Android would: Robolectric creates ApplicationState, which builds the ad
 * table, and then the launcher opened with a viewer intent for a small PNG in the cache directory.
 * The test calls the renderer by hand as its GL thread would, checks that a captured frame has the
 * image's size, and clicks the banner to see which link it opens.
 */
package com.selfieplus.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.brinedor.ad.ApplicationState;
import com.brinedor.adJs.YTLocalDB;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PromoBannerHelper;

/** The start: Android creates the application, then the launcher opened with an image. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithTheImageTheBannerAndTheAdTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationState);
        assertNotNull(YTLocalDB.getAdConfigByPos("pos5742cb36111a5"));

        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 30 x 20 image, so a captured bitmap of that size shows the decoded source was
            // used, not the 320 x 480 surface.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // The content view's first child is the FrameLayout built in onCreate; its children are
        // the surface and then the banner.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof GLSurfaceView);
        assertSame(activity.surfaceView, root.getChildAt(0));
        List<Object> received = new ArrayList<>();
        activity.renderer.notifyHandler(new Handler(Looper.getMainLooper(), m -> received.add(m.obj)));
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, 320, 480);
        activity.renderer.onDrawFrame(null);
        // Idling the main looper delivers the message the capture posted to the handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(30, ((Bitmap) received.get(0)).getWidth());
        assertEquals(20, ((Bitmap) received.get(0)).getHeight());

        root.getChildAt(1).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The expected URL comes from PromoBannerHelper, called with the same argument 1 that
        // MainActivity passes to createPromoBanner.
        assertEquals(Uri.parse(PromoBannerHelper.getPromoUrl(PromoBannerHelper.pickPromoPackage(app, 1), app.getPackageName())),
                started.getData());
    }
}
