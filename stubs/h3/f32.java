package h3;

import android.content.Context;

/** Stand-in for the ads SDK's initialisation listener. */
public class f32 {
    public f32(g32 mobileAds, Context context) {
    }
}
