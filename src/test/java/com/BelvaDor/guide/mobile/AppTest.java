/*
 * Robolectric tests of the start screen, the menu, and the remote settings with their ads. Most
 * tests build screens through Served.show, then click views or call the static helpers directly.
 * start and showsAds serve a site, wait for the remote settings step to end, and pass the consent
 * dialog before checking banners and interstitials. Within a test, preferences and
 * MyApplication.musicPlayer are shared, which is how a second screen sees the effect of clicks on
 * the first.
 */
package com.BelvaDor.guide.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.BelvaDor.guide.mobile.Activities.ActivityContent;
import com.BelvaDor.guide.mobile.Activities.ActivitySetting;
import com.BelvaDor.guide.mobile.Activities.MainActivity;
import com.BelvaDor.guide.mobile.Applications.MyApplication;
import com.BelvaDor.guide.mobile.UI.Particles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.Function;

import app.listeners.ConsentListener;

/** The start screen, the menu, and the remote settings with their ads. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void firstStartAsksConsentAndTheNextGoesStraightOn() {
        MainActivity first = Served.show(MainActivity.class, null);
        // Before the consent step ends, the main button is INVISIBLE, so it cannot be clicked and
        // onResume requests no banner.
        assertEquals(View.INVISIBLE, first.mainButton.getVisibility());
        first.consentDialog.findViewById(R.id.consentButton).performClick();
        assertFalse(first.consentDialog.isShowing());
        assertEquals(View.VISIBLE, first.mainButton.getVisibility());

        MainActivity next = Served.show(MainActivity.class, null);
        assertNull(next.consentDialog);
        assertEquals(View.VISIBLE, next.mainButton.getVisibility());
    }

    @Test
    public void iconsDriftUp() {
        Particles particles = Served.show(MainActivity.class, null).findViewById(R.id.particles);
        ((ViewGroup) particles.getParent()).addView(new Particles(particles.getContext(), null), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 500 ms of looper time passes before the first reading and another 500 ms before the
        // second; y grows downward on screen, so a smaller posY means the icon moved up.
        float startY = particles.particles[0].posY;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(particles.particles[0].posY < startY);
    }

    @Test
    public void failedConsentRequestGoesOnAndTheMainButtonOpensTheMenuWhoseCloseReturns() {
        MainActivity main = Served.show(MainActivity.class, null);
        // Calls a on a fresh listener directly, with no consent request behind it, and the screen
        // must still reveal the main button.
        new ConsentListener(main).a("no network");
        assertEquals(View.VISIBLE, main.mainButton.getVisibility());
        main.mainButton.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        ActivitySetting menu = Served.show(ActivitySetting.class, opened);
        menu.findViewById(R.id.closeButton).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void musicPlaysInFrontWhileMusicPrefIsTrueAndItsSwitchActsAtOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MyApplication.musicPlayer.isPlaying());
        main.pause();
        assertFalse(MyApplication.musicPlayer.isPlaying());

        ActivitySetting menu = Served.show(ActivitySetting.class, null);
        // The shown music-on button carries the listener that switches music off, and the effect
        // is immediate.
        menu.musicOnButton.performClick();
        assertFalse(MyApplication.musicPlayer.isPlaying());
        // With musicPref now false, resuming main takes playMusic's else branch, so the music
        // stays paused.
        main.resume();
        assertFalse(MyApplication.musicPlayer.isPlaying());

        ActivitySetting again = Served.show(ActivitySetting.class, null);
        // A fresh menu reads musicPref and shows the off button instead.
        assertFalse(ActivitySetting.isButtonShown(again, again.musicOnButton));
        again.musicOffButton.performClick();
        assertTrue(MyApplication.musicPlayer.isPlaying());
        assertTrue(ActivitySetting.isButtonShown(again, again.musicOnButton));
    }

    @Test
    public void optionClickShrinksTheButtonSoundsWhileSoundPrefIsTrueAndOpensItsContent() {
        ActivitySetting menu = Served.show(ActivitySetting.class, null);
        menu.firstOptionButton.performClick();
        assertEquals(0.9f, menu.firstOptionButton.getScaleX(), 0);
        assertTrue(menu.clickSound.isPlaying());
        assertEquals("https://config.example/first/", shadowOf(menu).getNextStartedActivity().getStringExtra("address"));
        // 200 ms is past the 150 ms delay of ScaleResetRunnable, so the scale is back to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1f, menu.firstOptionButton.getScaleX(), 0);

        // Turning sound off is stored in the preferences, so the next menu shows soundOffButton
        // and its option click plays nothing.
        menu.soundOnButton.performClick();
        ActivitySetting again = Served.show(ActivitySetting.class, null);
        assertTrue(ActivitySetting.isButtonShown(again, again.soundOffButton));
        again.secondOptionButton.performClick();
        assertFalse(again.clickSound.isPlaying());
        assertEquals("https://config.example/second/", shadowOf(again).getNextStartedActivity().getStringExtra("address"));
    }

    /** Starts the app with the site served, the start screen past the consent step. */
    static MainActivity start(String... site) throws Exception {
        Served.site(site);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Waits until the remote settings step is over either way: a warning from RemoteDataTask
        // means it failed, and a non-empty adNetwork means apply ran.
        Served.waitFor(() -> !ShadowLog.getLogsForTag("RemoteDataTask").isEmpty() || !app.adNetwork.isEmpty());
        MainActivity main = Served.show(MainActivity.class, null);
        // The first start in a test shows the consent dialog, and clicking its button ends the
        // consent step.
        main.consentDialog.findViewById(R.id.consentButton).performClick();
        return main;
    }

    static void showsAds(String settings, Function<MyApplication, View> banner, String interstitial) throws Exception {
        MainActivity main = start("raw/settings", settings);
        MyApplication app = (MyApplication) main.getApplication();
        // optString gives "" for the other network's missing unit id, so joining both ids yields
        // "banner-1" either way: "banner-1" + "" for admob, "" + "banner-1" for facebook.
        assertEquals("banner-1", app.admobUnitId + app.facebookUnitId);
        assertEquals("interstitial-1", app.interstitialUnitId);
        ViewGroup adContainer = main.findViewById(R.id.adContainer);
        // The banner may reach adContainer later, so the check waits for one child.
        Served.waitFor(() -> adContainer.getChildCount() == 1);
        assertSame(banner.apply(app), adContainer.getChildAt(0));

        Intent option = new Intent().putExtra("address", "https://config.example/first/");
        Served.show(ActivityContent.class, option).showAd();
        // The first "Ads" log line names which network's interstitial was shown.
        assertEquals(interstitial, ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void admobSettingsShowAdMobAds() throws Exception {
        showsAds("{'adNetwork':'admob','admobUnitId':'banner-1','interstitialUnitId':'interstitial-1'}",
                app -> app.admobBanner, "admob interstitial shown");
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void facebookSettingsShowAudienceNetworkAds() throws Exception {
        showsAds("{'adNetwork':'facebook','facebookUnitId':'banner-1','interstitialUnitId':'interstitial-1'}",
                app -> app.bannerAd, "facebook interstitial shown");
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void withoutSettingsTheAppGoesOnWithoutAds() throws Exception {
        // With no site served, adNetwork ends up "" and no banner is added, yet the app still goes
        // on past consent.
        MainActivity main = start();
        assertEquals("", ((MyApplication) main.getApplication()).adNetwork);
        assertEquals(View.VISIBLE, main.mainButton.getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adContainer)).getChildCount());
    }
}
