package com.google.android.gms.internal.ads;

import g2.j_2;

/** Stand-in for the ads SDK's parcel of a request configuration. */
public class zzyq {
    public zzyq(j_2 configuration) {
    }
}
