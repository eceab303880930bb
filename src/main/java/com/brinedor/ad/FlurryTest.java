/*
 * Logs an ad-wall click for the given package through StaticFlurryEvent, then opens the URL in a
 * viewer activity.
 */
package com.brinedor.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a promo link for the selfie-camera app, logging the click for the promoted package first.
 */
public class FlurryTest {
    public static void test(Context context, String url, String promoPackage) {
        StaticFlurryEvent.logBrinedorADEvent(StaticFlurryEvent.key_ad_wall_click, promoPackage);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Only an Activity can start an activity in its own task; any other context needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
