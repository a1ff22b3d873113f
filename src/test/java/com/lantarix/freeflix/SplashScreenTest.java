package com.lantarix.freeflix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class SplashScreenTest extends AppTest {

    @Test
    public void splashLoadsTheInterstitialThenOpensTheMainScreen() {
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
}
