/*
 * Checks the ad table that YTLocalDB builds from the package name, and how ADData parses its
 * config text. Robolectric creates the application, and so runs initLocalDB for this package,
 * before each test; the first test relies on that table. Calling initLocalDB with a wrapped
 * context that reports another package name changes which positions are found.
 */
package com.brinedor.adJs;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppMarketHelper;

@RunWith(RobolectricTestRunner.class)
public class YTLocalDBTest {
    @Test
    public void appStartBuildsThisPackagesTable() throws Exception {
        // A known position returns its type and a JSON config with the position id, an event name
        // of local_ plus that id, and a nested adConfig; an unknown or null position returns null.
        YTLocalDB.ADData data = YTLocalDB.getAdConfigByPos("pos57874ff426da9");
        assertEquals(YTLocalDB.ADType.INTERSTITIAL, data.adType);
        JSONObject config = new JSONObject(data.adConfig);
        assertEquals("pos57874ff426da9", config.getString("posId"));
        assertEquals("local_pos57874ff426da9", config.getString("eventName"));
        assertTrue(config.has("adConfig"));
        assertNull(YTLocalDB.getAdConfigByPos("pos-unknown"));
        assertNull(YTLocalDB.getAdConfigByPos(null));
    }

    private static Context contextOf(String packageName) {
        // Only the package name differs from the real application, so the table that initLocalDB
        // builds depends on that name alone here.
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    public void anUnlistedPackageHasNoTable() {
        YTLocalDB.initLocalDB(contextOf("com.example.other"));
        assertNull(YTLocalDB.getAdConfigByPos("pos57874ff426da9"));
    }

    @Test
    public void theFotoBeautyBannerKeepsItsNetworkConfig() throws Exception {
        YTLocalDB.initLocalDB(contextOf(AppMarketHelper.fotoBeautyPackage));
        JSONObject config = new JSONObject(YTLocalDB.getAdConfigByPos("pos57874f1d1f0d8").adConfig);
        assertEquals("12428", config.getJSONObject("adConfig").getJSONObject("du").getString("mid"));
        assertEquals(0, config.getJSONArray("api").length());
    }

    @Test
    public void unparsableConfigIsNullAndTheTypedConstructorNamesTheEventByType() throws Exception {
        assertNull(new YTLocalDB.ADData(1, "pos1", "not json").adConfig);
        YTLocalDB.ADData wall = new YTLocalDB.ADData("pos2", YTLocalDB.ADType.WALL, "{}");
        assertEquals("local_WALL", new JSONObject(wall.adConfig).getString("eventName"));
    }
}
