package b3;

import android.util.Log;

/** Stand-in for the ads SDK's logger. */
public class d_2 {
    public static void B1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
