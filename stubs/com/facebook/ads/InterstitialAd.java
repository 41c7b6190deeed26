package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the Audience Network SDK's interstitial: a load succeeds at once; a show logs a line and closes. */
public class InterstitialAd implements Ad {
    public InterstitialAdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("Ads", "facebook interstitial shown");
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
