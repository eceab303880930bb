/*
 * Robolectric tests pinning PromoBannerHelper's rules: which package to promote for a caller
 * package and variant number, given what is installed; which drawable and URL go with a pair; and
 * how the banner view is sized and reacts to a click. Every test shares one Application, and
 * app(name) wraps it only to change the package name the helper sees. Activities started through a
 * wrapper still reach the real Application, which is why shadowOf(app) can read them. Locale
 * changes are undone after each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppMarketHelperTest.install;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PromoBannerHelperTest {
    private static final String REDIRECT = "https://x.promo-redirect.example/redirect.php/music";
    private static final String PLAY_LINK = "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when each test instance is created, so restoreLocale puts back whatever locale was
     * in force before that test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Only getPackageName is overridden and every other call is delegated, so startActivity lands
     * on the shared Application's shadow.
     */
    private Context app(final String packageName) {
        return new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void bannerIsSizedFromTheScreenAndAClickOpensThePromoLink() {
        FrameLayout banner = PromoBannerHelper.createPromoBanner(app, 1);
        assertEquals(280, banner.getLayoutParams().width);
        assertEquals(193, banner.getLayoutParams().height);
        // Child 0 is the promo picture and child 1 is the small badge whose width is checked
        // below.
        assertEquals(R.drawable.kuvi_in_makeup, shadowOf(((ImageView) banner.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.gr_ad_big, shadowOf(((ImageView) banner.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(20, banner.getChildAt(1).getLayoutParams().width);

        banner.performClick();
        // The click logs an event before launching, and this reads the first entry under that tag.
        assertEquals("ad_wall_click: EN_default", ShadowLog.getLogsForTag("StaticFlurryEvent").get(0).msg);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(REDIRECT), intent.getData());
    }

    @Test
    public void aClickOpensTheSelfieCameraLinkOrElseTheStorePage() {
        PromoBannerHelper.createPromoBanner(app("com.photo.camera.selfie"), 1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(REDIRECT), intent.getData());
        // The banner is built from a non-Activity context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an Activity from one.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        install("com.brinedor.fotobeauty");
        install("com.aplus.filemanager");
        // promoUrlRules shows an empty URL for the horoscope package with an unlisted host, so
        // this click falls back to a market details URI instead of a web link.
        PromoBannerHelper.createPromoBanner(app("com.example.other"), 1).performClick();
        assertEquals(Uri.parse("market://details?id=com.daily.horoscope.zodiacsigns"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void pickPromoPackageRules() {
        // A null context gives null, while line-for-line "no candidate left" gives an empty string
        // further down.
        assertNull(PromoBannerHelper.pickPromoPackage(null, 1));
        assertEquals("com.daily.horoscope.zodiacsigns", PromoBannerHelper.pickPromoPackage(app("com.brinedor.mirrorgram"), 1));
        // For the same host, variant 1 and variant 2 pick different packages.
        assertEquals("com.brinedor.videoeditor", PromoBannerHelper.pickPromoPackage(app, 1));
        assertEquals("cm.security.booster.applock", PromoBannerHelper.pickPromoPackage(app, 2));
        // This app is installed, so an unlisted app picks among the three others.
        install("com.brinedor.fotobeauty");
        install("com.aplus.filemanager");
        assertEquals("com.daily.horoscope.zodiacsigns", PromoBannerHelper.pickPromoPackage(app("com.example.other"), 1));
        // With this last candidate installed, nothing remains to promote, so the pick is an empty
        // string and createPromoBanner returns null.
        install("com.daily.horoscope.zodiacsigns");
        assertEquals("", PromoBannerHelper.pickPromoPackage(app("com.brinedor.mirrorgram"), 1));
        assertNull(PromoBannerHelper.createPromoBanner(app("com.example.other"), 1));
        assertNull(PromoBannerHelper.createPromoBanner(null, 1));
    }

    @Test
    public void promoImageRules() {
        // A null first argument yields resource id 0 rather than an exception.
        assertEquals(0, PromoBannerHelper.getPromoImageResource(null, "com.brinedor.videoeditor", 1));
        assertEquals(R.drawable.home_star_fotorus, PromoBannerHelper.getPromoImageResource("com.photo.camera.selfie", "com.daily.horoscope.zodiacsigns", 2));
        assertEquals(R.drawable.savewall_instamag_en, PromoBannerHelper.getPromoImageResource("com.example.other", "com.aplus.filemanager", 2));
        assertEquals(R.drawable.beauty_in_pip_en, PromoBannerHelper.getPromoImageResource("com.daily.horoscope.zodiacsigns", "com.brinedor.fotobeauty", 1));
        // The same pair as above maps to a different image when the variant is 2 instead of 1.
        assertEquals(R.drawable.savewall_instabeauty_en, PromoBannerHelper.getPromoImageResource("com.daily.horoscope.zodiacsigns", "com.brinedor.fotobeauty", 2));
        assertEquals(R.drawable.home_star_makeup, PromoBannerHelper.getPromoImageResource("com.example.other", "com.selfieplus.photo", 2));
        assertEquals(R.drawable.home_fotorus_cn, PromoBannerHelper.getPromoImageResource("com.example.other", "com.example.promo", 1));
        // Under the China locale, the same pair switches to the cn image; restoreLocale resets it
        // afterwards.
        Locale.setDefault(Locale.CHINA);
        assertEquals(R.drawable.home_instamag_cn, PromoBannerHelper.getPromoImageResource("com.example.other", "com.aplus.filemanager", 1));
    }

    @Test
    public void promoUrlRules() {
        // Null comes only from a null first argument; unmatched pairs give an empty string
        // instead.
        assertNull(PromoBannerHelper.getPromoUrl(null, "com.example.other"));
        assertEquals(REDIRECT, PromoBannerHelper.getPromoUrl("com.aplus.filemanager", "com.brinedor.paintlab"));
        assertEquals(PLAY_LINK, PromoBannerHelper.getPromoUrl("com.brinedor.fotobeauty", "com.example.other"));
        assertEquals("", PromoBannerHelper.getPromoUrl("com.brinedor.videoeditor", "com.youcam.makeup.perfect"));
        assertEquals("", PromoBannerHelper.getPromoUrl("com.daily.horoscope.zodiacsigns", "com.example.other"));
        Locale.setDefault(Locale.CHINA);
        // This pair gave an empty string in the default locale, so here the URL depends on the
        // locale.
        assertEquals(PLAY_LINK, PromoBannerHelper.getPromoUrl("com.daily.horoscope.zodiacsigns", "com.example.other"));
    }
}
