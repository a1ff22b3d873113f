package com.lantarix.freeflix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Not a test: starts the app in Robolectric as a phone does and prints the main screen's card titles.
 * Run it by name with config.url pointing at the config-server stand-in (README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = AppTest.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next;
        // The splash opens the main screen after a delay. Real sleep lets background work finish
        // while the paused looper advances.
        while ((next = shadowOf(screen).getNextStartedActivity()) == null) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        screen = AppTest.start(next);
        // The four card titles, filled from the fetched config.
        for (int id : new int[] {R.id.titleaboutId, R.id.titleusageId, R.id.titledownloadId, R.id.titleinstallId}) {
            System.out.println(((TextView) screen.findViewById(id)).getText());
        }
    }
}
