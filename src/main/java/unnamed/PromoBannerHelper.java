/*
 * Builds a clickable banner that advertises another app chosen for the running one, and sends taps
 * to a web page or a store listing. createPromoBanner calls pickPromoPackage to choose the
 * promoted package from the host package, the style argument and which apps are installed. It
 * shows the image from getPromoImageResource and, on click, asks getPromoUrl for a target. A
 * non-empty URL opens in a web activity, or through FlurryTest.test for one host; an empty one
 * goes to the store page through AppMarketHelper.openMarketPage. The style value is passed on as
 * type, where 1 and 2 select different image sets.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinedor.ad.ApplicationState;
import com.brinedor.ad.FlurryTest;
import com.brinedor.ad.StaticFlurryEvent;

import java.util.ArrayList;
import java.util.Random;

public class PromoBannerHelper {
    /**
     * Returns null when context is null or no package could be picked, so callers must check
     * before adding the view.
     */
    public static FrameLayout createPromoBanner(final Context context, final int style) {
        FrameLayout result = null;
        if (context != null){
            FrameLayout frameLayout = new FrameLayout(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Width is the screen width minus 40/320 of it, i.e. 87.5%: on a 1080 px screen 1080 -
            // 135 = 945 px, and the height below is 207 × 945 / 300 = 652 px after truncation.
            float bannerWidth = screenWidth - 40*screenWidth/320;
            layoutParams.width = (int) bannerWidth;
            // banner keeps a 300:207 aspect ratio
            layoutParams.height = (int) (207*bannerWidth / 300);
            layoutParams.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(layoutParams);
            frameLayout.setBackgroundColor(Color.TRANSPARENT);
            // Captured as finals so the click listener uses the same host and promoted package
            // that chose the image.
            final String currentPackage = context.getPackageName();
            // This is null only for a null context; an empty string means every random candidate
            // was excluded.
            final String promoPackage = pickPromoPackage(context, style);
            if (promoPackage != null && promoPackage.length() > 0) {
                ImageView imgView = new ImageView(context);
                // The image shares the frame's LayoutParams object, so it gets the same computed
                // width and height.
                imgView.setLayoutParams(layoutParams);
                frameLayout.addView(imgView);
                // Added after the image so the FrameLayout draws this 20×10 dp marker on top of
                // it, pinned to the bottom-right corner.
                ImageView adIcon = new ImageView(context);
                int adIconWidth = AppUtils.dpToPx(context, 20.0F);
                int adIconHeight = AppUtils.dpToPx(context, 10.0F);
                FrameLayout.LayoutParams adIconLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                adIconLayoutParam.gravity = Gravity.BOTTOM|Gravity.RIGHT;
                adIconLayoutParam.width = adIconWidth;
                adIconLayoutParam.height = adIconHeight;
                adIcon.setLayoutParams(adIconLayoutParam);
                adIcon.setBackgroundColor(Color.TRANSPARENT);
                adIcon.setImageResource(R.drawable.gr_ad_big);
                frameLayout.addView(adIcon);

                // A failure here is printed and leaves the image empty, but the banner is still
                // returned and stays clickable.
                try {
                    imgView.setImageResource(getPromoImageResource(currentPackage, promoPackage, style));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The click is logged with a region prefix, giving "EN_default" or
                            // "CN_default" depending on AppUtils.isChineseLocale.
                            String regionstr = "EN";
                            if (AppUtils.isChineseLocale()) {
                                regionstr = "CN";
                            }
                            StaticFlurryEvent.logBrinedorADEvent(StaticFlurryEvent.key_ad_wall_click,(regionstr + "_default"));
                            String url = getPromoUrl(promoPackage, currentPackage);
                            if (url != null && url.length() > 0) {
                                // Only a selfieCameraPackage host routes the URL through
                                // FlurryTest.test; every other host opens it with
                                // ApplicationState.openWebActivityWithUrl.
                                if (currentPackage.equalsIgnoreCase(AppMarketHelper.selfieCameraPackage)) {
                                    FlurryTest.test(context,url,promoPackage);
                                }
                                else {
                                    ApplicationState.openWebActivityWithUrl(url);
                                }
                            }
                            else {
                                // An empty URL falls back to the store details page. Passing
                                // toMarket true forces the market prefix even for package names
                                // that don't start with "com.".
                                AppMarketHelper.openMarketPage(context, promoPackage, true);
                            }
                        }
                        catch (ActivityNotFoundException anfe) {
                            // openMarketPage catches its own start failures, so this fallback runs
                            // only when another call in the try throws ActivityNotFoundException.
                            // It opens a store web page built from promoPackage, and any error
                            // here is dropped.
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + promoPackage)));
                            } catch (Throwable e) {
                            }
                        }
                        catch (Throwable e) {
                        }
                    }
                });
                // Set only inside this branch, so an empty pick leaves result null even though the
                // frame was built.
                result = frameLayout;
            }
        }
        return result;
    }

    /**
     * The first matching rule wins. The fixed rules key on the host package name, and three of
     * them also require the target to be missing.
     */
    public static String pickPromoPackage(Context context, int style){
        String result = null;
        // A null context yields null, which createPromoBanner treats as no banner.
        if (context == null) result = null;
        else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.mirrorgramPackage)
                && !AppUtils.isAppInstalled(context, AppMarketHelper.horoscopePackage)) {
            result = AppMarketHelper.horoscopePackage;
        } else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.selfieMakeupPackage)
                && !AppUtils.isAppInstalled(context, AppMarketHelper.selfiePlusPackage)) {
            result = AppMarketHelper.selfiePlusPackage;
        } else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.selfiePlusPackage)
                || context.getPackageName().equalsIgnoreCase(AppMarketHelper.youcamMakeupPackage)) {
            // This rule skips the install check: a selfiePlusPackage or youcamMakeupPackage host
            // with style 1 always gets videoEditorPackage, and with any other style
            // securityBoosterPackage.
            result = (style == 1) ? AppMarketHelper.videoEditorPackage : AppMarketHelper.securityBoosterPackage;
        } else if (context.getPackageName().equalsIgnoreCase(AppMarketHelper.horoscopeLegacyPackage)
                && !AppUtils.isAppInstalled(context, AppMarketHelper.fotoBeautyPackage)) {
            result = AppMarketHelper.fotoBeautyPackage;
        } else {
            // pick a random app that is neither this one nor already installed
            result = "";
            int rand = 0;
            // A candidate is skipped when it is the host or already installed. fileManagerPackage
            // is added only when neither bundle package is the host or installed either.
            // fotoBeautyPackage is also withheld from a selfieCameraPackage host.
            ArrayList<String> candidates = new ArrayList<String>();

            if (!(context.getPackageName().equalsIgnoreCase(AppMarketHelper.selfieCameraPackage))
                    && !(context.getPackageName().equalsIgnoreCase(AppMarketHelper.fotoBeautyPackage))
                    && !AppUtils.isAppInstalled(context, AppMarketHelper.fotoBeautyPackage))
                candidates.add(AppMarketHelper.fotoBeautyPackage);
            if (!(context.getPackageName().equalsIgnoreCase(AppMarketHelper.horoscopePackage))
                    && !AppUtils.isAppInstalled(context, AppMarketHelper.horoscopePackage))
                candidates.add(AppMarketHelper.horoscopePackage);
            if (!(context.getPackageName().equalsIgnoreCase(AppMarketHelper.fileManagerPackage))
                    && !AppUtils.isAppInstalled(context, AppMarketHelper.fileManagerPackage)
                    && !(context.getPackageName().equalsIgnoreCase(AppMarketHelper.instagramCollageBundle))
                    && !AppUtils.isAppInstalled(context, AppMarketHelper.instagramCollageBundle)
                    && !(context.getPackageName().equalsIgnoreCase(AppMarketHelper.photoGridBundle))
                    && !AppUtils.isAppInstalled(context, AppMarketHelper.photoGridBundle))
                candidates.add(AppMarketHelper.fileManagerPackage);
            if (!(context.getPackageName().equalsIgnoreCase(AppMarketHelper.selfiePlusPackage))
                    && !AppUtils.isAppInstalled(context, AppMarketHelper.selfiePlusPackage))
                candidates.add(AppMarketHelper.selfiePlusPackage);

            // With no candidates, result stays "" and no banner is built. Otherwise each candidate
            // is equally likely; for example, if only horoscopePackage qualifies, nextInt(1)
            // returns 0 and that package is picked.
            if (candidates.size() > 0) {
                Random random = new Random();
                rand = random.nextInt(candidates.size());
                if (rand >= 0 && rand < candidates.size())
                    result = candidates.get(rand);
            }
        }
        return result;
    }

    /**
     * Returns a drawable id chosen from the promoted package, the host package and type (1 or 2,
     * passed from style), or 0 when either package is null. Specific matches return early.
     */
    public static int getPromoImageResource(String currentPkgName, String promoPkgName, int type) {
        int res = 0;
        if (currentPkgName == null || promoPkgName == null) {
            res = 0;
        }
        else if (promoPkgName.compareToIgnoreCase(AppMarketHelper.videoEditorPackage) == 0)
            res = R.drawable.kuvi_in_makeup;
        else {
            // For this host and fotoBeautyPackage, type 1 picks the pip image by locale. Any other
            // type falls through to the general fotoBeautyPackage rules below.
            if (currentPkgName.compareToIgnoreCase(AppMarketHelper.horoscopeLegacyPackage)==0
                    && promoPkgName.compareToIgnoreCase(AppMarketHelper.fotoBeautyPackage)==0) {
                if (AppUtils.isChineseLocale() && type == 1)
                    return R.drawable.beauty_in_pip_cn;
                if (!AppUtils.isChineseLocale() && type == 1)
                    return R.drawable.beauty_in_pip_en;
            }
            // This path sets res and skips the default. For example, a securityBoosterPackage
            // promo matches neither check nor any branch below, so it ends at home_fotorus_cn.
            if (currentPkgName.compareToIgnoreCase(AppMarketHelper.horoscopeLegacyPackage)==0
                    && promoPkgName.compareToIgnoreCase(AppMarketHelper.fileManagerPackage)==0
                    && !AppUtils.isChineseLocale() && type == 1) {
                res = R.drawable.home_instamag_en;
            }
            else {
                // Host checks come before locale and type, so a selfieCameraPackage or
                // mirrorgramPackage host gets home_star_fotorus for every type. A type other than
                // 1 or 2 matches none of these returns.
                if (promoPkgName.compareToIgnoreCase(AppMarketHelper.horoscopePackage) == 0) {
                    if (currentPkgName.compareToIgnoreCase(AppMarketHelper.selfieCameraPackage) == 0
                            ||currentPkgName.compareToIgnoreCase(AppMarketHelper.mirrorgramPackage)==0)
                        return R.drawable.home_star_fotorus;
                    if (AppUtils.isChineseLocale() && type == 1)
                        return R.drawable.home_fotorus_cn;
                    if (AppUtils.isChineseLocale() && type == 2)
                        return R.drawable.savewall_fotorus_cn;
                    if (!AppUtils.isChineseLocale() && type == 1)
                        return R.drawable.home_fotorus_en;
                    if (!AppUtils.isChineseLocale() && type == 2)
                        return R.drawable.savewall_fotorus_en;
                } else if (promoPkgName.compareToIgnoreCase(AppMarketHelper.fileManagerPackage)==0) {
                    // A selfieCameraPackage host gets the English image whatever the locale or
                    // type.
                    if (currentPkgName.compareToIgnoreCase(AppMarketHelper.selfieCameraPackage) == 0)
                        return R.drawable.home_instamag_en;
                    if (AppUtils.isChineseLocale() && type == 1)
                        return R.drawable.home_instamag_cn;
                    if (AppUtils.isChineseLocale() && type == 2)
                        return R.drawable.savewall_instamag_cn;
                    if (!AppUtils.isChineseLocale() && type == 1)
                        return R.drawable.home_instamag_en;
                    if (!AppUtils.isChineseLocale() && type == 2)
                        return R.drawable.savewall_instamag_en;
                }
                else if (promoPkgName.compareToIgnoreCase(AppMarketHelper.fotoBeautyPackage)==0){
                    if (AppUtils.isChineseLocale() && type == 1) return R.drawable.home_instabeauty_cn;
                    if (AppUtils.isChineseLocale() && type == 2) return R.drawable.savewall_instabeauty_cn;
                    if (!AppUtils.isChineseLocale() && type == 1) return R.drawable.home_instabeauty_en;
                    if (!AppUtils.isChineseLocale() && type == 2) return R.drawable.savewall_instabeauty_en;
                }
                else if (promoPkgName.compareToIgnoreCase(AppMarketHelper.selfiePlusPackage)==0){
                    // selfiePlusPackage uses one image for every host, locale and type.
                    return R.drawable.home_star_makeup;
                }
                // default banner for every case not matched above
                res = R.drawable.home_fotorus_cn;
            }
        }
        return res;
    }

    /**
     * Returns null only when an argument is null; otherwise it returns a URL or "", and "" makes
     * the banner's click open the store page instead. Rules are tested in order, and the first
     * match decides.
     */
    public static String getPromoUrl(String promoPackage, String currentPackage) {
        String res = null;
        if (promoPackage == null || currentPackage == null) {
            return null;
        }
        // When ApplicationState._isGoogleApk is set and the host is paintLabPackage, the four
        // random candidates return the redirect URL at once. Other promos, such as
        // videoEditorPackage, continue to the general rules.
        if (currentPackage.equalsIgnoreCase(AppMarketHelper.paintLabPackage) &&
                ApplicationState._isGoogleApk) {
            if (promoPackage.compareToIgnoreCase(AppMarketHelper.selfiePlusPackage) == 0)
                return "https://x.promo-redirect.example/redirect.php/music";
            else if (promoPackage.compareToIgnoreCase(AppMarketHelper.fileManagerPackage) == 0)
                return "https://x.promo-redirect.example/redirect.php/music";
            else if (promoPackage.compareToIgnoreCase(AppMarketHelper.fotoBeautyPackage) == 0)
                return "https://x.promo-redirect.example/redirect.php/music";
            else if (promoPackage.compareToIgnoreCase(AppMarketHelper.horoscopePackage) == 0)
                return "https://x.promo-redirect.example/redirect.php/music";
        }
        // A youcamMakeupPackage host is excluded from the videoEditorPackage and
        // securityBoosterPackage rules. No later rule names those promos, so res stays null,
        // becomes "", and such clicks go to the store page.
        if (currentPackage.equalsIgnoreCase(AppMarketHelper.selfieMakeupPackage) && promoPackage.compareToIgnoreCase(AppMarketHelper.selfiePlusPackage) == 0)
            res = "https://x.promo-redirect.example/redirect.php/music";
        else if (promoPackage.compareToIgnoreCase(AppMarketHelper.videoEditorPackage) == 0 && !currentPackage.equalsIgnoreCase(AppMarketHelper.youcamMakeupPackage))
            res = "https://x.promo-redirect.example/redirect.php/music";
        else if (promoPackage.compareToIgnoreCase(AppMarketHelper.securityBoosterPackage) == 0 && !currentPackage.equalsIgnoreCase(AppMarketHelper.youcamMakeupPackage))
            res = "https://x.promo-redirect.example/redirect.php/music";
        else if (promoPackage.compareToIgnoreCase(AppMarketHelper.horoscopePackage) == 0) {
            // The two hosts listed first get the redirect whatever the locale. For other hosts a
            // Chinese locale picks the store details URL before any host check, and unlisted hosts
            // end with "".
            if (currentPackage.compareToIgnoreCase(AppMarketHelper.mirrorgramPackage) == 0)
                res = "https://x.promo-redirect.example/redirect.php/music";
            else if (currentPackage.compareToIgnoreCase(AppMarketHelper.selfieCameraPackage) == 0)
                res = "https://x.promo-redirect.example/redirect.php/music";
            else {
                if (AppUtils.isChineseLocale())
                    res = "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect";
                else if (currentPackage.compareToIgnoreCase(AppMarketHelper.horoscopeLegacyPackage) == 0)
                    res = "https://x.promo-redirect.example/redirect.php/music";
                else if (currentPackage.compareToIgnoreCase(AppMarketHelper.fileManagerPackage) == 0)
                    res = "https://x.promo-redirect.example/redirect.php/music";
                else if (currentPackage.compareToIgnoreCase(AppMarketHelper.fotoBeautyPackage) == 0)
                    res = "https://x.promo-redirect.example/redirect.php/music";
            }
        } else if (promoPackage.compareToIgnoreCase(AppMarketHelper.fileManagerPackage) == 0) {
            // The selfieCameraPackage host is checked before locale, so it gets the redirect even
            // in a Chinese locale.
            if (currentPackage.compareToIgnoreCase(AppMarketHelper.selfieCameraPackage) == 0)
                res = "https://x.promo-redirect.example/redirect.php/music";
            else if (AppUtils.isChineseLocale())
                res = "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect";
            else if (currentPackage.compareToIgnoreCase(AppMarketHelper.horoscopeLegacyPackage) == 0)
                res = "https://x.promo-redirect.example/redirect.php/music";
            else if (currentPackage.compareToIgnoreCase(AppMarketHelper.horoscopePackage) == 0)
                res = "https://x.promo-redirect.example/redirect.php/music";
            else if (currentPackage.compareToIgnoreCase(AppMarketHelper.fotoBeautyPackage) == 0)
                res = "https://x.promo-redirect.example/redirect.php/music";
        } else if (promoPackage.compareToIgnoreCase(AppMarketHelper.fotoBeautyPackage) == 0) {
            // Every branch here, whatever the host or locale, assigns the same store details URL,
            // so this promo never falls back to the store page.
            if (currentPackage.compareToIgnoreCase(AppMarketHelper.horoscopePackage) == 0) {
                res = AppUtils.isChineseLocale()?
                        "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect":
                        "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect";
            } else if (currentPackage.compareToIgnoreCase(AppMarketHelper.fileManagerPackage) == 0) {
                res = AppUtils.isChineseLocale()?
                        "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect":
                        "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect";
            } else if (currentPackage.compareToIgnoreCase(AppMarketHelper.horoscopeLegacyPackage) == 0) {
                res = AppUtils.isChineseLocale()?
                        "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect":
                        "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect";
            } else
                res = "https://play.google.com/store/apps/details?id=com.selfiemakeup.perfect";
        } else if (promoPackage.compareToIgnoreCase(AppMarketHelper.horoscopeLegacyPackage) == 0) {
            if (AppUtils.isChineseLocale())
                res = "";
            else if (currentPackage.compareToIgnoreCase(AppMarketHelper.fileManagerPackage) == 0)
                res = "https://x.promo-redirect.example/redirect.php/music";
            else if (currentPackage.compareToIgnoreCase(AppMarketHelper.horoscopePackage) == 0)
                res = "https://x.promo-redirect.example/redirect.php/music";
            else if (currentPackage.compareToIgnoreCase(AppMarketHelper.fotoBeautyPackage) == 0)
                res = "https://x.promo-redirect.example/redirect.php/music";
        } else if (promoPackage.compareToIgnoreCase(AppMarketHelper.selfiePlusPackage) == 0 && currentPackage.compareToIgnoreCase(AppMarketHelper.selfieCameraPackage) == 0)
            res = "https://x.promo-redirect.example/redirect.php/music";

        // Turns every unmatched case into "", so after the null-argument check the caller never
        // receives null.
        if (res == null) res = "";
        return res;
    }

}
