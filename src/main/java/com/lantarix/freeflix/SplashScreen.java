/*
 * Runs a timed splash screen. After 5 s it starts loading an interstitial for the configured
 * network. After 2 s more it hides the progress bar, opens MainActivity and finishes. It also
 * hosts static load and show helpers for both ad networks, which MainActivity calls. The ad
 * objects live in static fields, so they outlast this activity. When an ad is closed or dismissed,
 * its listener loads another, so a later show call can find one ready. A load must happen before
 * any show; the show methods do nothing while the field is null or the ad is not loaded.
 */
package com.lantarix.freeflix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class SplashScreen extends AppCompatActivity {

    private ProgressBar pgsBar;
    static public InterstitialAd interstitialAd;
    public static final String TAG = MainActivity.class.getSimpleName();

    public String reverse(String s){
        StringBuilder str = new StringBuilder(s);
        return str.reverse().toString();
    }
    private Button hidebtn, showbtn;
    /**
     * In milliseconds. This wait also gives the config request time to set networkToUse before a
     * network is chosen.
     */
    private final int SPLASH_DISPLAY_LENGTH = 5000;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        pgsBar = (ProgressBar) findViewById(R.id.pBar);

        mHandler.postDelayed(new Runnable(){
            @Override
            public void run() {

                // If the config has not arrived by now, networkToUse is still "", nothing is
                // loaded, and the later show calls find null fields.
                if (SettingsClass.networkToUse.equals("google")) {
                    loadintergoogle(getApplicationContext());
                }
                else if (SettingsClass.networkToUse.equals("facebook")) {
                    loadinterfacebook(getApplicationContext());
                }

                // A further 2 s wait before leaving the splash screen, giving the interstitial
                // time to load.
                mHandler.postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        pgsBar.setVisibility(View.GONE);
                        final String org = reverse(SettingsClass.packageNameReverse);
                        getPackageName().equals(org);
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }, 2000);
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // Drops both pending runnables, so leaving the splash early does not later start
        // MainActivity or load ads for a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static void loadintergoogle(Context context){
        System.out.println("loadintergoogle : "+SettingsClass.Interstitial);
        // Built with the application context, so the static ad does not hold on to this activity.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(SettingsClass.Interstitial);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads a fresh ad after each close, so the next showintergoogle call can find one
                // loaded.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }
    public static void loadinterfacebook(Context context){
        // Uses the placement ID from config, or the default when the config did not supply one.
        interstitialAd = new InterstitialAd(context, SettingsClass.fb_Interstitial);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback: load the next one
                Log.e(TAG, "Interstitial ad dismissed.");
                // Reloads the same object after dismissal, so the next showinterfacebook call can
                // find an ad loaded.
                interstitialAd.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d(TAG, "intera : " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        interstitialAd.loadAd();

    }

    public static void showintergoogle(){
        // The field is null until loadintergoogle has run. An ad that is still loading is skipped,
        // not waited for.
        if(mInterstitialAd != null){
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }


    }
    public static void showinterfacebook(){
        if(interstitialAd != null){
            if (interstitialAd.isAdLoaded()) {

                // Do not show an ad that is expired or invalidated
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                // Show the ad
                interstitialAd.show();
            }
        }

    }


    /**
     * Requires mInterstitialAd to be set. It is called only from loadintergoogle after the
     * assignment and from that ad's close listener.
     */
    public static void requestNewInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }
}
