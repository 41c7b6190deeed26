package com.google.ads.consent;

/** Stand-in for the consent SDK's listener: a(error) on failure, b(status) on success. */
public interface ConsentInfoUpdateListener {
    void a(String error);

    void b(ConsentStatus consentStatus);
}
