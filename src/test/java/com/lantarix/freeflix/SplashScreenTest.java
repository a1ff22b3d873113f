/*
 * Checks the splash screen's timing on the main looper: with no interstitial loaded beforehand,
 * one is loaded within 5 seconds while nothing is started yet, and by 7 seconds the progress bar
 * is gone, MainActivity has been started and the splash is finishing. Closed early with back and
 * then destroyed, the splash loads no ad and starts nothing even after 7 seconds.
 */
package com.lantarix.freeflix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class SplashScreenTest extends AppTest {

    @Test
    public void splashLoadsTheInterstitialThenOpensTheMainScreen() {
        // Cleared because the static ad survives between tests, and the checks rely on the splash
        // creating it.
        SplashScreen.mInterstitialAd = null;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        looper.idleFor(Duration.ofSeconds(5));
        assertTrue(SplashScreen.mInterstitialAd.isLoaded());
        assertNull(shadowOf(splash).getNextStartedActivity());

        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, splash.findViewById(R.id.pBar).getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosedEarlyLoadsNoAdAndOpensNothing() {
        SplashScreen.mInterstitialAd = null;
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(SplashScreen.mInterstitialAd);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
