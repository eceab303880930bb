/*
 * Stores the application context in a static field when the process starts and builds the
 * ad-placement table through YTLocalDB.initLocalDB; openWebActivityWithUrl later opens a URL from
 * that stored context.
 */
package com.brinedor.ad;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brinedor.adJs.YTLocalDB;

/**
 * The manifest's application: keeps the application context and builds the ad-placement table for
 * the running package when the app starts.
 */
public class ApplicationState extends Application {
    /** This is the Google Play build. */
    public static boolean _isGoogleApk = true;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        YTLocalDB.initLocalDB(this);
    }

    public static void openWebActivityWithUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The application context is not an Activity, so starting an activity from it needs a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
