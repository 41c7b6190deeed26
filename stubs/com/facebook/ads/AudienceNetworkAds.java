package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK's set-up. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
