/*
 * Checks start-up: Robolectric creates MiaolgbApplication from the manifest, its base URL is
 * TestServer's, and the tag config load finishes. The loop runs the main looper and sleeps until
 * city tags exist and a Last-Modified time is stored, or ten seconds pass. After that it checks
 * the stored time, the two city tags and five price tags for 110100.
 */
package com.velnevia.miaolegebi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.velnevia.miaolegebi.api.GeBiTagConfig;

import org.junit.BeforeClass;
import org.zw.android.framework.app.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiaolgbApplicationTest {

    @BeforeClass
    public static void server() {
        // Calls TestServer.get() before the test, so its setup happens before the base URL is
        // compared.
        TestServer.get();
    }

    @Test
    public void startsFromManifestAndLoadsBundledTagConfig() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiaolgbApplication);
        assertEquals(TestServer.get().baseUrl(), GeBiConfig.BaseUrl);
        long end = System.currentTimeMillis() + 10000;
        // preferences are new for each test, so the stored Last-Modified shows this start-up's load
        while ((GeBiTagConfig.CityTag.getDatas().isEmpty() || AppPreferences.getPreferences().getLong("_last_modify") <= 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(AppPreferences.getPreferences().getLong("_last_modify") > 0);
        assertEquals(2, GeBiTagConfig.CityTag.getDatas().size());
        // The first city tag's value is "510100", the city code the other tests use.
        assertEquals("510100", ((GeBiTagConfig.CityTag) GeBiTagConfig.CityTag.getDatas().get(0)).getValue());
        assertEquals(5, GeBiTagConfig.PriceTag.getTagsByCity(110100).size());
    }
}
