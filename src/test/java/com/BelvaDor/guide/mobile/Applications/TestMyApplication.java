package com.BelvaDor.guide.mobile.Applications;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric starts this in place of MyApplication to describe its host: media of an hour (a looping
 * player adds pending events at each loop), and frames that wait for the clock, as the icons never stop.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowChoreographer.setPaused(true);
        super.onCreate();
    }
}
