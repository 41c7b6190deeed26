package g2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import h3.d32;

/** Stand-in for the ads SDK's interstitial: a load succeeds at once; a show logs a line and closes. */
public class i_2 {
    public final d32 a = new d32();
    public b_2 listener;

    public i_2(Context context) {
    }

    public void c(String unitId) {
    }

    public void b(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            a.e.loaded = true;
            listener.f();
        });
    }

    public void e() {
        a.e.loaded = false;
        Log.i("Ads", "admob interstitial shown");
        listener.b();
    }
}
