package com.BelvaDor.guide.mobile.Applications;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric's MyApplication: hour-long media (a looping player's events pile up), frames that wait for the clock. */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowChoreographer.setPaused(true);
        super.onCreate();
    }
}
