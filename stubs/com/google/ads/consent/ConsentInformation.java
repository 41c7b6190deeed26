/*
 * Stores a consent status in shared preferences and posts it back to a listener on the main
 * looper.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent SDK: e() answers with the status h() stored; the place is unknown. */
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

    public void e(ConsentInfoUpdateListener listener) {
        ConsentStatus status = ConsentStatus.valueOf(store.getString("status", "UNKNOWN"));
        new Handler(Looper.getMainLooper()).post(() -> listener.b(status));
    }
}
