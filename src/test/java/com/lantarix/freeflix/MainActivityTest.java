/*
 * Drives MainActivity in Robolectric against the served config: card titles, the verification
 * dialog in front of the cards, each card's screen, the help card, interstitial frequency and
 * rating dialogs. A tap is a performClick followed by reading the next started Intent.
 * Interstitial shows are counted from InterstitialAd-tagged log lines, which each ad class's show
 * method begins with its network name.
 */
package com.lantarix.freeflix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class MainActivityTest extends AppTest {

    /**
     * Index i matches config keys title(i+1) and text(i+1), e.g. installId with title4.
     */
    private static final int[] CARDS = {R.id.aboutId, R.id.usageId, R.id.downloadId, R.id.installId};

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent tap(Activity main, int card) {
        main.findViewById(card).performClick();
        // Null when the click started no activity, as when the gate dialog opens.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Window window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    private static int shown(String network) {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            shown += item.msg.startsWith(network) ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void mainScreenShowsTheTitlesAndTheLoadedInterstitial() throws Exception {
        // Loads a google interstitial before the screen opens; opening it must log exactly one
        // google show.
        SplashScreen.loadintergoogle(RuntimeEnvironment.getApplication());
        MainActivity main = open();
        assertEquals(1, shown("google"));
        assertNotNull(main.getSupportActionBar());
        int[] titles = {R.id.titleaboutId, R.id.titleusageId, R.id.titledownloadId, R.id.titleinstallId};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(config("title" + (i + 1)), text(main.getWindow(), titles[i]));
        }
        View help = main.findViewById(R.id.helpId);
        assertTrue(help.isShown() && help.isClickable());
    }

    @Test
    public void verificationGateOpensTheLinkThenTheScreen() throws Exception {
        MainActivity main = open();
        // With show_dialoge as served, the first tap starts nothing and opens the gate showing the
        // Button, HeadLine and Dialog texts.
        assertNull(tap(main, R.id.usageId));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals(config("Button"), text(gate.getWindow(), R.id.verif_text));
        assertEquals(config("HeadLine"), text(gate.getWindow(), R.id.headLine_verif));
        assertEquals(config("Dialog"), text(gate.getWindow(), R.id.dialog_verif));

        gate.findViewById(R.id.verif_btn).performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://" + config("Link"), site.getDataString());
        assertFalse(gate.isShowing());
        assertEquals(UsageActivity.class.getName(), tap(main, R.id.usageId).getComponent().getClassName());

        // With show_dialoge set to Hide, a new main screen skips the gate on its first tap.
        SettingsClass.show_dialoge = "Hide";
        assertEquals(UsageActivity.class.getName(), tap(open(), R.id.usageId).getComponent().getClassName());
    }

    @Test
    public void eachCardOpensItsScreenWithItsTitleAndText() throws Exception {
        // An empty show_dialoge means no gate, so each tap returns an Intent for start.
        SettingsClass.show_dialoge = "";
        MainActivity main = open();
        for (int i = 0; i < CARDS.length; i++) {
            Activity screen = start(tap(main, CARDS[i]));
            assertEquals(config("title" + (i + 1)), text(screen.getWindow(), R.id.title));
            assertEquals(config("text" + (i + 1)), text(screen.getWindow(), R.id.text));
        }
    }

    @Test
    public void helpCardOpensHelpAndShowsTheInterstitial() throws Exception {
        MainActivity main = open();
        // Loaded after the screen opens and with the log cleared, so the one counted show comes
        // from the help tap.
        SplashScreen.loadintergoogle(RuntimeEnvironment.getApplication());
        ShadowLog.clear();
        Activity help = start(tap(main, R.id.helpId));
        assertEquals(HelpActivity.class, help.getClass());
        assertEquals(1, shown("google"));
        ViewGroup content = help.findViewById(android.R.id.content);
        assertEquals(help.getString(R.string.help_text), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void everySecondCardTapShowsTheInterstitialOfTheNetwork() throws Exception {
        SettingsClass.show_dialoge = "";
        MainActivity main = null;
        for (String network : new String[] {"google", "facebook"}) {
            SettingsClass.networkToUse = network;
            // mCount starts at 1 for each network, so taps 1 to 4 give 0, 1, 1 and 2 shows, which
            // is taps / 2.
            SettingsClass.mCount = 1;
            SplashScreen.loadintergoogle(RuntimeEnvironment.getApplication());
            SplashScreen.loadinterfacebook(RuntimeEnvironment.getApplication());
            main = open();
            ShadowLog.clear();
            for (int taps = 1; taps <= 4; taps++) {
                tap(main, R.id.downloadId);
                assertEquals(taps / 2, shown(network));
            }
        }
        // Two hours on, the facebook ad is past its one-hour validity; taps 5 and 6 would be due a
        // show, yet the total must stay at the 2 from the loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        tap(main, R.id.downloadId);
        tap(main, R.id.downloadId);
        assertEquals(2, shown("facebook"));
    }

    @Test
    public void aboutAndInstallTapsAskForARating() {
        SettingsClass.show_dialoge = "";
        MainActivity main = open();
        // Dialog totals after each tap in CARDS order: about shows one, usage and download add
        // none, install adds a second.
        int[] ratingsAfter = {1, 1, 1, 2};
        for (int i = 0; i < CARDS.length; i++) {
            tap(main, CARDS[i]);
            assertEquals(ratingsAfter[i], ShadowDialog.getShownDialogs().size());
        }
        for (Dialog rating : ShadowDialog.getShownDialogs()) {
            assertTrue(rating instanceof RatingDialog);
        }
    }
}
