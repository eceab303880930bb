/*
 * Opens other apps, store pages and links from any Context, and copies text to the clipboard.
 * launchApp starts an installed package through its launch intent. openMarket wraps
 * openMarketPage, which turns a bare package name into a market details URI and, when
 * useGooglePlay is set and the store package is installed, aims the view intent at the store's own
 * launcher activity. copyAndOpenLink checks installation first, then copies text, then either
 * launches the package or opens it as a URI. PromoBannerHelper reads the static package fields to
 * choose and match promoted apps.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.brinedor.ad.ApplicationState;
import com.brinedor.ad.StaticFlurryEvent;

public class AppMarketHelper {
    /**
     * Copied from ApplicationState._isGoogleApk when the class initializes, so later changes to
     * that flag are not seen here.
     */
    public static boolean useGooglePlay = ApplicationState._isGoogleApk;

    public static String googlePlayPackage = "com.android.vending";

    public static String fileManagerPackage = "com.aplus.filemanager";
    public static String camoPackage = "com.photo.camo";
    public static String horoscopePackage = "com.daily.horoscope.zodiacsigns";
    public static String fotoBeautyPackage = "com.brinedor.fotobeauty";

    public static String weatherForecastPackage = "com.weatherforecast.forecastpro";
    public static String picCollagePackage = "photo.editor.collage.maker.piccollage";
    /**
     * Holds the same string as horoscopePackage, so a comparison against either field matches the
     * same package.
     */
    public static String horoscopeLegacyPackage = "com.daily.horoscope.zodiacsigns";

    public static String fotoHelperPackage = "com.brinedor.helpr";
    public static String pintuPackage = "com.pintu.activity";
    public static String fotoReadPackage = "com.brinedor.read";
    public static String fotoGirlsPackage = "com.brinedor.girls";
    public static String selfieCameraPackage = "com.photo.camera.selfie";

    public static String gridCollagePackage = "camera.photo.editor.grid.collage.pro";
    public static String photoEditorPackage = "com.brinedor.photoeditor";
    public static String selfiePlusPackage = "com.selfieplus.photo";
    public static String youcamMakeupPackage = "com.youcam.makeup.perfect";
    /**
     * Holds the same string as selfiePlusPackage.
     */
    public static String selfiePlusAltPackage = "com.selfieplus.photo";
    public static String paintLabName = "PaintLab";

    public static String photoCollagePackage = "com.brinedor.photocollage";
    public static String fotoLockerPackage = "com.brinedor.locker";
    public static String holaLauncherPackage = "com.apus.hola.launcher";
    public static String soloLockerPackage = "com.solo.cm.go.locker";
    public static String instaPagePackage = "com.brinedor.instapage";

    public static String fotoAppLockPackage = "com.brinedor.applock";
    public static String videoEditorPackage = "com.brinedor.videoeditor";
    public static String securityBoosterPackage = "cm.security.booster.applock";
    public static String holaThemePackage = "cm.theme.wallpaper.hola.launcher";
    public static String selfieMakeupPackage = "com.selfiemakeup.perfect";
    public static String snapFiltersPackage = "com.brinedor.snapfilters";

    public static String mp3ConverterPackage = "mp3.converter.video.tubemate.youtube.soundcloud.music.download";
    public static String instagramCollageBundle = "collage.instagram.b612.retrica.camera360.picsart.brinedor.instamag";
    public static String photoGridBundle = "photo.collage.photo.grid.photo.editor.brinedor.instamag";
    public static String sweetyCandySelfiePackage = "photo.editor.camera.collage.sweety.candy.selfie.brinedor";
    public static String enStylePackage = "com.brinedor.enstyle";
    public static String sweetyCandySelfieCollagePackage = "camera.editor.collage.photo.sweety.candy.selfie.brinedor";

    public static String candySweetySelfiePackage = "camera.photo.editor.collage.candy.sweety.selfie.brinedor";
    public static String paintLabPackage = "com.brinedor.paintlab";
    public static String fotoWallpaperPackage = "com.brinedor.wallpaper";
    public static String coolArtPackage = "com.brinedor.coolart";
    public static String videoFaceEmojiPackage = "com.brinedor.video.face.emoji";

    public static String liveEmojiPackage = "com.brinedor.live.emoji";
    public static String faceTonePackage = "com.brinedor.facetone";
    public static String photoablePackage = "com.brinedor.photoable";
    public static String auraCamPackage = "com.brinedor.auracam";
    public static String photoAuraCamPackage = "com.brinedor.photo.auracam";

    public static String pipMirrorPackage = "com.brinedor.pip.mirror";
    public static String vivaEmojiPackage = "com.brinedor.vivaemoji";
    public static String photoableScanPackage = "com.brinedor.photoable.scan";
    public static String mirrorgramPackage = "com.brinedor.mirrorgram";
    public static String cartoonCamPackage = "com.brinedor.cartoon.cam";

    /**
     * Returns true only when startActivity returns without throwing. If the package has no launch
     * intent, getLaunchIntentForPackage gives null, addFlags throws, and the catch leaves res
     * false. NEW_TASK is added because context may not be an Activity.
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean res = false;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            res = true;
        } catch (Throwable e) {
        }
        return res;
    }

    /**
     * Behaves like openMarketPage with toMarket false, but also prints any Throwable that escapes
     * it, such as the NullPointerException a null link raises before that method's try.
     */
    public static void openMarket(final Context context, final String toLink) {
        try {
            openMarketPage(context, toLink, false);
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Only a link starting with "com.", or any link when toMarket is true, is prefixed into a
     * market details URI; other strings must already be a URI. A null context does nothing, and
     * start failures are logged, not rethrown.
     */
    public static void openMarketPage(Context context, String link, boolean toMarket) {
        if (context != null) {
            if (link.startsWith("com.")||toMarket)
                link = "market://details?id=" + link;
            try {
                if (useGooglePlay && AppUtils.isAppInstalled(context, "com.android.vending")) {
                    Uri uri = Uri.parse(link);
                    // This launcher intent is used only to resolve the store's main activity, and
                    // it is replaced by the view intent before anything starts.
                    Intent goToMarket = new Intent(Intent.ACTION_MAIN);
                    goToMarket.setPackage("com.android.vending");
                    goToMarket.addCategory(Intent.CATEGORY_LAUNCHER);
                    // resolve the store's launcher activity so the link opens inside Google Play
                    ComponentName cn = goToMarket.resolveActivity(context.getPackageManager());
                    String activityname = (cn == null) ? null : cn.getClassName();
                    goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    // Starting an activity from a non-Activity context such as an Application
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity))
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only a resolved, non-empty class name makes the intent explicit. The earlier
                    // setPackage was lost when the intent was replaced, so otherwise any handler
                    // of the URI may open it.
                    if (activityname != null && !activityname.equals("") && !activityname.equals("null"))
                        goToMarket.setClassName("com.android.vending", activityname);
                    context.startActivity(goToMarket);
                } else {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (!(context instanceof Activity))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                StaticFlurryEvent.logThrowable(e);
            } catch (Throwable e) {
                StaticFlurryEvent.logThrowable(e);
            }
        }
    }

    /**
     * Returns false when context is null, when inAppOpen names a package that is not installed, or
     * when opening throws. Otherwise it returns true, even if nothing opened because linkOpen is
     * false or pkg is empty. With inAppOpen false, pkg is parsed as a URI rather than a package
     * name.
     */
    public static boolean copyAndOpenLink(Context context, String copyText, String pkg, boolean inAppOpen, boolean linkOpen)
    {
        boolean res = false;
        if (context == null) return res;
        // This check runs before the clipboard write, so a missing app leaves the clipboard
        // untouched.
        if (inAppOpen && !TextUtils.isEmpty(pkg)) {
            if (!AppUtils.isAppInstalled(context, pkg)) {
                return res;
            }
        }
        // ClipboardManager with ClipData needs API 11 (HONEYCOMB) or later. Older versions skip
        // the copy but still try to open pkg.
        if (!TextUtils.isEmpty(copyText) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText("text", copyText);
            clipboard.setPrimaryClip(clip);
        }

        try {
            if (linkOpen && !TextUtils.isEmpty(pkg)) {
                if (inAppOpen) {
                    // launchApp swallows its own failures and its result is unused here, so res
                    // still becomes true when the launch fails.
                    if (AppUtils.isAppInstalled(context, pkg))
                        launchApp(context, pkg);
                }
                else {
                    Uri uri = Uri.parse(pkg);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    if (!(context instanceof Activity))
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(goToMarket);
                }

            }
            res = true;
        } catch (Throwable e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }
}
