package com.facebook.ads;

/** Stand-in for the Audience Network SDK's ad. */
public interface Ad {
}
