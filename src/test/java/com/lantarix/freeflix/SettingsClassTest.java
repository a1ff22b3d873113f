/*
 * Checks what a config fetch leaves in SettingsClass: the startup fetch, a facebook variant, the
 * messages printed on three failures, and the two value checks.
 */
package com.lantarix.freeflix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsClassTest extends AppTest {

    @Test
    public void appStartFetchesTheConfig() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), AppController.getInstance());
        assertEquals("google", SettingsClass.networkToUse);
        assertEquals(config("admob_inter_1"), SettingsClass.Interstitial);
        assertEquals(config("admob_banner_1"), SettingsClass.admBanner);
        for (String key : new String[] {"title1", "title2", "title3", "title4", "text1", "text2", "text3", "text4",
                "Button", "Dialog", "HeadLine", "Link", "show_dialoge"}) {
            // Each key is read by reflection from the public static field of that name; toString
            // also covers StringBuilder fields such as text1.
            assertEquals(key, config(key), SettingsClass.class.getField(key).get(null).toString());
        }
    }

    @Test
    public void facebookConfigFillsTheFacebookIds() throws Exception {
        // The served config with every quoted google turned into facebook must fill the
        // facebook_*_1 ids instead.
        fetch(serve("/facebook.json", config().replace("\"google\"", "\"facebook\"")));
        assertEquals("facebook", SettingsClass.networkToUse);
        assertEquals(config("facebook_inter_1"), SettingsClass.fb_Interstitial);
        assertEquals(config("facebook_banner_1"), SettingsClass.fb_admBanner);
    }

    @Test
    public void fetchErrorsPrintTheirMessages() throws Exception {
        // An empty body prints only error, a body lacking ad_network prints the JSON message, and
        // port 1 normally refuses, giving a Volley NoConnectionError.
        assertEquals("error", fetch(serve("/empty.json", "")).trim());
        assertEquals("ads error : No value for ad_network", fetch(serve("/nokey.json", "{}")).trim());
        assertTrue(fetch("http://127.0.0.1:1/config.json").startsWith("error : com.android.volley.NoConnectionError"));
    }

    @Test
    public void checksTellSetValuesFromUnsetOnes() throws Exception {
        SettingsClass settings = new SettingsClass();
        awaitFetch();
        assertTrue(settings.checkStringVariable("google"));
        assertFalse(settings.checkStringVariable(""));
        // A separate String object, so the text null has to be rejected by value.
        assertFalse(settings.checkStringVariable(new String("null")));
        assertFalse(settings.checkStringVariable(null));
        assertFalse(settings.stringToBool(null));
        assertTrue(settings.stringToBool("1"));
        assertFalse(settings.stringToBool("0"));
        assertFalse(settings.stringToBool(""));
    }
}
