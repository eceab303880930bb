/*
 * Builds the launcher screen in code: a FrameLayout holding a GLSurfaceView drawn by
 * ImageGLRenderer, with a promo banner over it when one is made. The image named by the intent's
 * data URI is decoded once in onCreate and given to the renderer before the surface starts. Pause
 * and resume are passed on to the surface, so its GL thread stops and restarts with the activity.
 */
package com.selfieplus.photo;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.brinedor.ad.StaticFlurryEvent;

import java.io.InputStream;

import unnamed.ImageGLRenderer;
import unnamed.PromoBannerHelper;

/**
 * The launcher: shows the image it was opened with through ImageGLRenderer, with the promo banner
 * over it. The ad table is built by ApplicationState.
 */
public class MainActivity extends Activity {
    GLSurfaceView surfaceView;
    ImageGLRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        renderer = new ImageGLRenderer(this);
        Uri image = getIntent().getData();
        if (image != null) {
            // An exception from opening or reading the stream is logged and the renderer gets no
            // source; try-with-resources closes the stream either way.
            try (InputStream in = getContentResolver().openInputStream(image)) {
                renderer.setSourceBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                StaticFlurryEvent.logThrowable(e);
            }
        }
        surfaceView = new GLSurfaceView(this);
        // OpenGL ES 2.0 is requested because the filters draw through the GLES20 API.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(renderer);
        root.addView(surfaceView);
        FrameLayout banner = PromoBannerHelper.createPromoBanner(this, 1);
        if (banner != null) {
            root.addView(banner);
        }
        setContentView(root);
    }

    @Override
    protected void onPause() {
        super.onPause();
        surfaceView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        surfaceView.onResume();
    }
}
