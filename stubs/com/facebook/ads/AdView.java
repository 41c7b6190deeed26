package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Stand-in for the Audience Network SDK's banner: a plain view with the word "Ad"; a load succeeds at once. */
public class AdView extends TextView implements Ad {
    public AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setText("Ad");
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }
}
