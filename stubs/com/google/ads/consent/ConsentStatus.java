package com.google.ads.consent;

/** Stand-in for the consent SDK's status, in the SDK's order. */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
