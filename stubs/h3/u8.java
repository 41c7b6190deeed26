package h3;

import android.content.Context;

/** Stand-in for the ads SDK's adapter registry. */
public class u8 {
    public static u8 b;

    public void b(Context context, String appId) {
    }
}
