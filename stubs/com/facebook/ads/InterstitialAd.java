/*
 * Stand-in for Facebook Audience Network's InterstitialAd (an ad service, not rebuilt here): a load fills at once,
 * a loaded ad is invalidated an hour later, and show() logs the placement it shows and then closes the ad
 * as a person would.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class InterstitialAd implements Ad {

    private static final long VALID_MS = 60 * 60 * 1000;

    private final String mPlacementId;
    private InterstitialAdListener mAdListener;
    private long mLoadedAt = -1;

    public InterstitialAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd() {
        mLoadedAt = SystemClock.elapsedRealtime();
        // Called before loadAd returns; the real SDK calls back later.
        mAdListener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return mLoadedAt >= 0;
    }

    public boolean isAdInvalidated() {
        return SystemClock.elapsedRealtime() - mLoadedAt > VALID_MS;
    }

    public void show() {
        Log.i("InterstitialAd", "facebook interstitial shown: " + mPlacementId);
        mLoadedAt = -1;
        mAdListener.onInterstitialDisplayed(this);
        mAdListener.onInterstitialDismissed(this);
    }
}
