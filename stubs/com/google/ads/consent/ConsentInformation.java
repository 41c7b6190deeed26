package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK: keeps the status that h() stores and answers a status
 * request with it; the place is always unknown.
 */
public class ConsentInformation {
    public final boolean isRequestLocationInEeaOrUnknown = true;
    public final SharedPreferences store;

    public ConsentInformation(Context context) {
        store = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation c(Context context) {
        return new ConsentInformation(context);
    }

    public ConsentInformation f() {
        return this;
    }

    public void h(ConsentStatus status, String source) {
        store.edit().putString("status", status.name()).apply();
    }

    /** Requests the status: the listener hears the stored one on the main looper. */
    public void e(ConsentInfoUpdateListener listener) {
        ConsentStatus status = ConsentStatus.valueOf(store.getString("status", "UNKNOWN"));
        new Handler(Looper.getMainLooper()).post(() -> listener.b(status));
    }
}
