/*
 * Builds the main menu: four cards whose titles come from the remote config held in SettingsClass,
 * plus a help card. Each of the four cards can gate its screen behind a verification dialog whose
 * button opens the configured link. Interstitials are shown through SplashScreen's static helpers:
 * one when the menu is created, one on every help click, and one on some card clicks, chosen by
 * the static counter SettingsClass.mCount. That counter is static, so the count continues across
 * all cards and across new instances of this activity in the same process.
 */
package com.lantarix.freeflix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.facebook.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    static public InterstitialAd interstitialAd;
    public static final String TAG = "MainActivity";
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Shows the rating library's dialog with threshold(3), the cutoff the library uses to pick its
     * follow-up. Feedback text sent through the form reaches the empty listener and is dropped.
     */
    public void showRate(){
        new RatingDialog.Builder(this)
                .threshold(3)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                    }
                }).build().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A one-element array, so the anonymous listeners can change it. All four cards share it,
        // so confirming once in any card's dialog lets every card open its screen directly. It
        // starts at 0 each time onCreate runs.
        final int[] verified = {0};
        // Read once here, so a config response that arrives later does not change the link or the
        // dialog switch for this activity instance.
        final String link = "https://"+SettingsClass.Link;
        final String showDialog = SettingsClass.show_dialoge;

        // networkToUse defaults to "", so no ad is shown until the config names "google" or
        // "facebook". The show helpers also do nothing when no ad has loaded yet.
        if (SettingsClass.networkToUse.equals("google")) {
            SplashScreen.showintergoogle();
        }
        else if (SettingsClass.networkToUse.equals("facebook")) {
            SplashScreen.showinterfacebook();
        }


        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen's system decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        CardView cardaboutId = (CardView) findViewById(R.id.aboutId);
        TextView aboutTxt = cardaboutId.findViewById(R.id.titleaboutId);
        aboutTxt.setText(SettingsClass.title1);
        CardView cardusageId = (CardView) findViewById(R.id.usageId);
        TextView usageTxt = cardusageId.findViewById(R.id.titleusageId);
        usageTxt.setText(SettingsClass.title2);
        CardView carddownloadId = (CardView) findViewById(R.id.downloadId);
        TextView downloadTxt = carddownloadId.findViewById(R.id.titledownloadId);
        downloadTxt.setText(SettingsClass.title3);
        CardView cardinstallId = (CardView) findViewById(R.id.installId);
        TextView installTxt = cardinstallId.findViewById(R.id.titleinstallId);
        installTxt.setText(SettingsClass.title4);
        final CardView cardhelpId = (CardView) findViewById(R.id.helpId);

        cardusageId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog appears only when the config value is exactly "Show". Any other
                // value, including the default "", opens the target screen at once.
                if(showDialog.equals("Show")) {

                    // A new dialog is built on each click. It cannot be cancelled by back or by an
                    // outside touch, so its verify button is the only way to close it.
                    final dialog dialog = new dialog(MainActivity.this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.getVerif().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The verifying tap opens only the link. The user must tap the card
                            // again to reach UsageActivity, which then happens through the else
                            // branch below.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            MainActivity.this.startActivity(i);
                            dialog.dismiss();
                            verified[0] = 1;
                        }
                    });
                    // Checked when the card is clicked, not when the dialog closes, so the first
                    // click after verification is the one that navigates.
                    if (verified[0] == 0) {
                        dialog.build();
                    } else {
                        Intent openSite = new Intent(MainActivity.this, UsageActivity.class);
                        startActivity(openSite);
                    }
                }
                else {
                    Intent openSite = new Intent(MainActivity.this, UsageActivity.class);
                    startActivity(openSite);
                }
                 // mCount starts at 1 and nbShowInterstitial at 2. The first click gives 1 % 2 =
                 // 1, so no ad, and the counter becomes 2. The next click gives 0 and shows an ad,
                 // so an ad comes on every second click across these cards. nbShowInterstitial
                 // must stay non-zero, since % by zero throws ArithmeticException.
                 if(SettingsClass.mCount%SettingsClass.nbShowInterstitial == 0){
                    if (SettingsClass.networkToUse.equals("google")) {
                        SplashScreen.showintergoogle();
                    }
                    else if (SettingsClass.networkToUse.equals("facebook")) {
                        SplashScreen.showinterfacebook();
                    }
                }

                // The counter is incremented after the check, whether or not an ad was shown.
                SettingsClass.mCount++;
            }
        });

        cardaboutId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showDialog.equals("Show")) {
                    final dialog dialog = new dialog(MainActivity.this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.getVerif().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            MainActivity.this.startActivity(i);
                            dialog.dismiss();
                            verified[0] = 1;
                        }
                    });
                    if (verified[0] == 0) {
                        dialog.build();
                    } else {
                        Intent openSite = new Intent(MainActivity.this, AboutActivity.class);
                        startActivity(openSite);
                    }
                }
                else {
                    Intent openSite = new Intent(MainActivity.this, AboutActivity.class);
                    startActivity(openSite);
                }
                if(SettingsClass.mCount%SettingsClass.nbShowInterstitial == 0){
                    if (SettingsClass.networkToUse.equals("google")) {
                        SplashScreen.showintergoogle();
                    }
                    else if (SettingsClass.networkToUse.equals("facebook")) {
                        SplashScreen.showinterfacebook();
                    }
                }

                // Only the about and install cards also open the rating dialog. It appears on top
                // of whatever screen or ad was just started.
                showRate();

                SettingsClass.mCount++;
            }
        });

        carddownloadId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showDialog.equals("Show")) {
                    final dialog dialog = new dialog(MainActivity.this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.getVerif().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            MainActivity.this.startActivity(i);
                            dialog.dismiss();
                            verified[0] = 1;
                        }
                    });
                    if (verified[0] == 0) {
                        dialog.build();
                    } else {
                        Intent openSite = new Intent(MainActivity.this, DownloadActivity.class);
                        startActivity(openSite);
                    }
                }
                else {
                    Intent openSite = new Intent(MainActivity.this, DownloadActivity.class);
                    startActivity(openSite);
                }
                if(SettingsClass.mCount%SettingsClass.nbShowInterstitial == 0){
                    if (SettingsClass.networkToUse.equals("google")) {
                        SplashScreen.showintergoogle();
                    }
                    else if (SettingsClass.networkToUse.equals("facebook")) {
                        SplashScreen.showinterfacebook();
                    }
                }
                SettingsClass.mCount++;
            }
        });

        cardinstallId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showDialog.equals("Show")) {
                    final dialog dialog = new dialog(MainActivity.this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.getVerif().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            MainActivity.this.startActivity(i);
                            dialog.dismiss();
                            verified[0] = 1;
                        }
                    });
                    if (verified[0] == 0) {
                        dialog.build();
                    } else {
                        Intent openSite = new Intent(MainActivity.this, InstallActivity.class);
                        startActivity(openSite);
                    }
                }
                else {
                    Intent openSite = new Intent(MainActivity.this, InstallActivity.class);
                    startActivity(openSite);
                }
                if(SettingsClass.mCount%SettingsClass.nbShowInterstitial == 0){
                    if (SettingsClass.networkToUse.equals("google")) {
                        SplashScreen.showintergoogle();
                    }
                    else if (SettingsClass.networkToUse.equals("facebook")) {
                        SplashScreen.showinterfacebook();
                    }
                }

                showRate();
                SettingsClass.mCount++;
            }
        });

        // The help card has no dialog gate and skips the counter. It tries to show an interstitial
        // on every click and leaves mCount unchanged.
        cardhelpId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent openSite = new Intent(MainActivity.this, HelpActivity.class);
                startActivity(openSite);

                if (SettingsClass.networkToUse.equals("google")) {
                    SplashScreen.showintergoogle();
                }
                else if (SettingsClass.networkToUse.equals("facebook")) {
                    SplashScreen.showinterfacebook();
                }

            }
        });
    }
    public void getUser_2(){
    }

}
