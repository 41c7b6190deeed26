/*
 * Holds process-wide state: a background music player and the application context in static
 * fields, plus banner and interstitial objects for two ad networks. onCreate stores the context,
 * starts a remote settings task and prepares the music player without starting it. initAdMob and
 * initFacebookAds build each network's ads and begin loading them. showBanner and showInterstitial
 * then pick a network by the strings "admob" or "facebook". A banner that finishes loading is
 * moved into adContainer whenever one has been set.
 */
package com.BelvaDor.guide.mobile.Applications;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.BelvaDor.guide.mobile.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.internal.ads.zzyq;

import d3.b_2;

import g2.d_2;
import g2.e_2;
import g2.f_2;
import g2.i_2;

import h3.a12;
import h3.d32;
import h3.f32;
import h3.g32;
import h3.h32;
import h3.q42;
import h3.u02;
import h3.u8;
import h3.z8;

import remote.RemoteDataTask;

public class MyApplication extends Application {

    /**
     * Shared with the music toggle listeners, which start and pause it directly. playMusic
     * replaces this instance, so callers must read the field each time rather than keep a
     * reference.
     */
    public static MediaPlayer musicPlayer;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public i_2 admobInterstitial;
    public f_2 admobBanner;
    /**
     * Container used by the banner load callbacks. While it is null, a loaded banner is kept but
     * not shown.
     */
    public RelativeLayout adContainer;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    /**
     * Passed to showBanner by the load callbacks. Only "admob" and "facebook" have any effect, and
     * any other value makes both show methods do nothing.
     */
    public String adNetwork = "";
    public String admobUnitId = "";
    public String interstitialUnitId = "";
    public String facebookUnitId = "";

    /**
     * Each call releases musicPlayer, builds a new looping player from R.raw.music_bg and assigns
     * it to musicPlayer. It never calls start(), and it catches only IllegalStateException.
     */
    public static void playMusic() {
        try {
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer = MediaPlayer.create(appContext, R.raw.music_bg);
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(1f, 1f);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the ads SDK once per process, then creates an interstitial and a banner with the
     * given unit ids and starts loading both. Both requests add the same entry to their builder
     * before being built.
     */
    public void initAdMob(String bannerID, String interstitialID) {
        // One-time setup of the ads SDK
        g32 mobileAds = g32.a();
        // The setup runs while holding the lock on g32.f and only while mobileAds.a is still null,
        // so a later call skips straight to building the ad objects.
        synchronized (g32.f) {
            if (mobileAds.a == null) {
                try {
                    if (u8.b == null) {
                        u8.b = new u8();
                    }
                    u8.b.b(this, null);
                    mobileAds.a = new u02(a12.j.b, this).b(this, false);
                    mobileAds.a.S4(new z8());
                    mobileAds.a.initialize();
                    mobileAds.a.u6(null, new b_2<>(new f32(mobileAds, this)));
                    // L2 is called only when c.a or c.b differs from -1, and a RemoteException
                    // from it is ignored.
                    if (mobileAds.c.a != -1 || mobileAds.c.b != -1) {
                        try {
                            mobileAds.a.L2(new zzyq(mobileAds.c));
                        } catch (RemoteException ignored) {
                        }
                    }
                    q42.a(this);
                    if (!a12.j.f.a(q42.j2)) {
                        boolean endsWith;
                        try {
                            // If k6 throws, endsWith is taken as true, and d is then left
                            // unassigned.
                            endsWith = mobileAds.a.k6().endsWith("0");
                        } catch (RemoteException e) {
                            endsWith = true;
                        }
                        if (!endsWith) {
                            mobileAds.d = new h32(mobileAds);
                        }
                    }
                } catch (RemoteException ignored) {
                }
            }
        }

        admobInterstitial = new i_2(this);
        admobInterstitial.c(interstitialID);
        d_2.a_2 interstitialRequestBuilder = new d_2.a_2();
        interstitialRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        final d_2 interstitialAdRequest = interstitialRequestBuilder.b();
        // The interstitial starts loading here. showInterstitial later shows it only once it
        // reports loaded.
        admobInterstitial.a(interstitialAdRequest);
        admobInterstitial.b(new g2.b_2() {
            @Override
            public void f() {

            }

            @Override
            public void c(int i) {

            }

            // Callback b requests the interstitial again with the same request object. Callbacks f
            // and c do nothing.
            @Override
            public void b() {
                admobInterstitial.a(interstitialAdRequest);
            }
        });

        admobBanner = new f_2(this);
        admobBanner.setAdSize(e_2.l);
        admobBanner.setAdUnitId(bannerID);
        d_2.a_2 bannerRequestBuilder = new d_2.a_2();
        bannerRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        final d_2 adRequest = bannerRequestBuilder.b();
        admobBanner.a(adRequest);
        admobBanner.setAdListener(new g2.b_2() {
            // When callback f fires and a container is set, the banner is placed into it through
            // showBanner using the current adNetwork value.
            @Override
            public void f() {
                if (adContainer != null) {
                    showBanner(adNetwork, adContainer);
                }
            }

            @Override
            public void c(int i) {

            }
        });
    }

    public void initFacebookAds(String bannerID, String interstitialID) {

        AudienceNetworkAds.initialize(this);

        // The banner is 50 pixels high in the Audience Network size, and its load starts here.
        bannerAd = new AdView(this, bannerID, AdSize.BANNER_HEIGHT_50);
        bannerAd.loadAd();
        bannerAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // As with the AdMob banner, a loaded banner is moved into adContainer only if one has
            // been set.
            @Override
            public void onAdLoaded(Ad ad) {
                if (adContainer != null) {
                    showBanner(adNetwork, adContainer);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }


        });

        interstitialAd = new InterstitialAd(this, interstitialID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Each dismissal starts a new load, so another interstitial can be ready for the
                // next showInterstitial call.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // This is the first interstitial load. Later loads come from the dismissal callback.
        interstitialAd.loadAd();
    }

    /**
     * Moves the chosen network's banner into adViewLayout, replacing everything it held. The
     * banner is detached from any current parent first, because a view can have only one parent
     * and addView would otherwise throw IllegalStateException. An unknown network name, or a
     * banner not yet created, leaves the layout untouched.
     */
    public final void showBanner(String adNetwork, RelativeLayout adViewLayout) {
        if (adNetwork.equals("admob")) {
            if (admobBanner == null) {
                return;
            }
            if (admobBanner.getParent() != null) {
                ((ViewGroup) admobBanner.getParent()).removeView(admobBanner);
            }
            adViewLayout.removeAllViews();
            adViewLayout.addView(admobBanner);
            adViewLayout.invalidate();
        } else if (adNetwork.equals("facebook")) {
            if (bannerAd == null) {
                return;
            }
            if (bannerAd.getParent() != null) {
                ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
            }
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd);
            adViewLayout.invalidate();
        }
    }

    /**
     * Shows the chosen network's interstitial only when it reports loaded, and otherwise does
     * nothing, so calling it too early simply skips the ad.
     */
    public final void showInterstitial(String adNetwork) {
        if (adNetwork.equals("admob")) {
            if (admobInterstitial != null) {
                d32 interstitialImpl = admobInterstitial.a;
                boolean loaded = false;
                try {
                    // AdMob's loaded state is read through e.g0(). If e is null, or the call
                    // throws RemoteException (which is logged), loaded stays false.
                    if (interstitialImpl.e != null) {
                        loaded = interstitialImpl.e.g0();
                    }
                } catch (RemoteException e) {
                    b3.d_2.B1("#008 Must be called on the main UI thread.", e);
                }
                if (loaded) {
                    admobInterstitial.e();
                }
            }
        } else if (adNetwork.equals("facebook")) {
            if ((interstitialAd != null) && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else because playMusic reads appContext.
        appContext = getApplicationContext();
        try {
            // Any exception from building or starting the remote settings task is swallowed, so
            // startup carries on without it.
            new RemoteDataTask(this,
                    getApplicationContext(), "https://config.example/raw/settings").execute();
        } catch (Exception ignored) {
        }
        // An empty player is assigned first. playMusic then releases it and replaces it with the
        // looping background player, which is not started here.
        musicPlayer = new MediaPlayer();
        playMusic();
    }
}
