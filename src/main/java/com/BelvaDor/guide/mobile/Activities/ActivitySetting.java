/*
 * A menu screen whose buttons either open a content option or flip a stored preference. Each
 * switch is a pair of views, and onCreate shows exactly one of each pair, the one matching the
 * stored pref. The listener on the shown view handles the click that changes that pref. openOption
 * turns a string resource into the address extra that ActivityContent reads. animateClick and
 * playClick give buttons their press feedback, and playClick is also used by ActivityContent.
 */
package com.BelvaDor.guide.mobile.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.BelvaDor.guide.mobile.R;

import app.listeners.CloseClickListener;
import app.listeners.FirstOptionClickListener;
import app.listeners.MusicOffClickListener;
import app.listeners.MusicOnClickListener;
import app.listeners.ScaleResetRunnable;
import app.listeners.SecondOptionClickListener;
import app.listeners.SoundOffClickListener;
import app.listeners.SoundOnClickListener;

/** The menu: music and sound switches, each a pair of buttons showing one, two options and close. */
public class ActivitySetting extends Activity {
    public View firstOptionButton;
    public View secondOptionButton;
    public View musicOnButton;
    public View musicOffButton;
    public View soundOnButton;
    public View soundOffButton;
    public MediaPlayer clickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        clickSound = MediaPlayer.create(this, R.raw.click);
        firstOptionButton = findViewById(R.id.firstOptionButton);
        secondOptionButton = findViewById(R.id.secondOptionButton);
        musicOnButton = findViewById(R.id.musicOnButton);
        musicOffButton = findViewById(R.id.musicOffButton);
        soundOnButton = findViewById(R.id.soundOnButton);
        soundOffButton = findViewById(R.id.soundOffButton);
        firstOptionButton.setOnClickListener(new FirstOptionClickListener(this));
        secondOptionButton.setOnClickListener(new SecondOptionClickListener(this));
        // The view shown while music is on carries the listener that turns music off, and the
        // other way round, so each listener is named for the state it switches to, not for its
        // button.
        musicOnButton.setOnClickListener(new MusicOffClickListener(this));
        musicOffButton.setOnClickListener(new MusicOnClickListener(this));
        soundOnButton.setOnClickListener(new SoundOffClickListener(this));
        soundOffButton.setOnClickListener(new SoundOnClickListener(this));
        findViewById(R.id.closeButton).setOnClickListener(new CloseClickListener(this));

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Both prefs default to true, so on a fresh install music and click sounds are on and the
        // "on" buttons are the ones shown.
        boolean musicPref = sp.getBoolean("musicPref", true);
        setButtonShown(this, musicOnButton, musicPref);
        setButtonShown(this, musicOffButton, !musicPref);
        boolean soundPref = sp.getBoolean("soundPref", true);
        setButtonShown(this, soundOnButton, soundPref);
        setButtonShown(this, soundOffButton, !soundPref);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity.showBanner(this);
        MainActivity.playMusic(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainActivity.playMusic(this, false);
    }

    public static void openFirstOption(ActivitySetting setting) {
        openOption(setting, R.string.firstOptionAddress);
    }

    public static void openSecondOption(ActivitySetting setting) {
        openOption(setting, R.string.secondOptionAddress);
    }

    /** Opens ActivityContent for the option whose content address is the given string. */
    public static void openOption(ActivitySetting setting, int address) {
        // The extra key "address" must match the one ActivityContent.onCreate reads, or the
        // content screen gets a null base address.
        setting.startActivity(new Intent(setting, ActivityContent.class)
                .putExtra("address", setting.getString(address)));
    }

    public static void animateClick(ActivitySetting setting, View view) {
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        // The button shrinks to 90% at once, and ScaleResetRunnable is posted to run 150 ms later.
        view.postDelayed(new ScaleResetRunnable(setting, view), 150);
        playClick(setting, setting.clickSound);
    }

    /** Plays the click sound only while soundPref is true. */
    public static void playClick(Activity activity, MediaPlayer clickSound) {
        // The pref is read on every click, so a change to soundPref takes effect without
        // recreating any screen.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("soundPref", true)) {
            // Rewinding first lets a quick second click restart the sound from its beginning
            // instead of continuing the one already playing.
            clickSound.seekTo(0);
            clickSound.start();
        }
    }

    public static boolean isButtonShown(ActivitySetting setting, View button) {
        // Only VISIBLE counts, so a button made INVISIBLE would also read as not shown.
        return button.getVisibility() == View.VISIBLE;
    }

    public static void setButtonShown(ActivitySetting setting, View button, boolean shown) {
        // GONE rather than INVISIBLE means the hidden button of a pair takes no space, and its
        // partner sits in the same place.
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
