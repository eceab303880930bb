/*
 * Tests AppMarketHelper against Robolectric's package manager by installing fake packages, some
 * with a launcher activity, and reading the intents the application started. The tests show that
 * the store page opens through a market URI as a new task, or directly in the com.android.vending
 * package when it has a launcher. They also show that only installed apps are launched, and that
 * text is copied to the clipboard before a link or an installed app is opened.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppMarketHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Installs the package with a launcher activity. */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * install adds only the package; this also registers a Main activity with a MAIN filter and
     * the LAUNCHER and DEFAULT categories, so that intents for the package resolve to it.
     */
    private ComponentName installWithLauncher(String packageName) {
        install(packageName);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        return launcher;
    }

    @Test
    public void openMarketPageOpensTheStorePage() {
        AppMarketHelper.openMarketPage(app, "com.brinedor.videoeditor", false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.brinedor.videoeditor"), intent.getData());
        // Without com.android.vending installed the intent stays implicit, and NEW_TASK is set
        // because the application context is not an Activity.
        assertNull(intent.getComponent());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openMarketPageOpensInsideGooglePlayWhenInstalled() throws Exception {
        ComponentName play = installWithLauncher("com.android.vending");
        AppMarketHelper.openMarket(app, "com.brinedor.coolart");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.brinedor.coolart"), intent.getData());
        assertEquals(play, intent.getComponent());
    }

    @Test
    public void launchAppStartsAnInstalledAppsLauncherOnly() {
        ComponentName launcher = installWithLauncher("com.brinedor.paintlab");
        assertTrue(AppMarketHelper.launchApp(app, "com.brinedor.paintlab"));
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
        assertFalse(AppMarketHelper.launchApp(app, "com.brinedor.missing"));
        // No activity was started at all, so a failed launch falls back to nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void copyAndOpenLinkCopiesThenOpensTheLink() {
        // With the fourth argument false the third is a URL opened in a viewer, and the clipboard
        // holds the second.
        assertTrue(AppMarketHelper.copyAndOpenLink(app, "code-123", "https://example.com/x", false, true));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Uri.parse("https://example.com/x"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void copyAndOpenLinkInAppNeedsTheAppInstalled() {
        // With the fourth argument true the third is a package name; when it is not installed the
        // call returns false before copying, so the clipboard stays empty.
        assertFalse(AppMarketHelper.copyAndOpenLink(app, "other", "com.brinedor.missing", true, true));
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        installWithLauncher("com.brinedor.coolart");
        assertTrue(AppMarketHelper.copyAndOpenLink(app, "other", "com.brinedor.coolart", true, true));
        assertEquals("com.brinedor.coolart", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }
}
