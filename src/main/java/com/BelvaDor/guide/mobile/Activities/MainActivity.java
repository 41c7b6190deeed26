/*
 * The start screen, plus static helpers that every screen uses. onCreate wires the main button and
 * starts the consent request with a ConsentListener holding this activity. showConsentDialog and
 * continueToApp are how that step proceeds, and continueToApp reveals the main button and the
 * banner. showBanner and playMusic are static so ActivitySetting and ActivityContent run the same
 * code from their lifecycle methods. The music itself lives in MyApplication's single static
 * player.
 */
package com.BelvaDor.guide.mobile.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.BelvaDor.guide.mobile.Applications.MyApplication;
import com.BelvaDor.guide.mobile.R;
import com.google.ads.consent.ConsentInformation;

import app.listeners.ConsentListener;
import app.listeners.MainClickListener;
import app.listeners.PersonalizedClickListener;

/** The start screen: Particles behind the main button, hidden until the consent step ends. */
public class MainActivity extends Activity {
    public Dialog consentDialog;
    public View mainButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainButton = findViewById(R.id.mainButton);
        mainButton.setOnClickListener(new MainClickListener(this));
        ConsentInformation.c(this).e(new ConsentListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until continueToApp runs, mainButton is not visible and no banner is requested; after
        // that, each resume shows the banner again.
        if (mainButton.getVisibility() == View.VISIBLE) {
            showBanner(this);
        }
        playMusic(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        playMusic(this, false);
    }

    public static void showConsentDialog(MainActivity activity) {
        activity.consentDialog = new Dialog(activity);
        activity.consentDialog.setContentView(R.layout.dialog_consent);
        // The dialog is not cancelable, so back or a touch outside cannot dismiss it, and only the
        // consent button's listener moves on.
        activity.consentDialog.setCancelable(false);
        activity.consentDialog.findViewById(R.id.consentButton)
                .setOnClickListener(new PersonalizedClickListener(activity));
        activity.consentDialog.show();
    }

    public static void continueToApp(MainActivity activity) {
        activity.mainButton.setVisibility(View.VISIBLE);
        showBanner(activity);
    }

    public static void onMainClick(MainActivity activity) {
        activity.startActivity(new Intent(activity, ActivitySetting.class));
    }

    /** Shows the banner in the screen's adContainer, where one that loads later shows too. */
    public static void showBanner(Activity activity) {
        MyApplication app = (MyApplication) activity.getApplication();
        // Each screen that calls this overwrites app.adContainer with its own container, so the
        // most recent caller holds it.
        app.adContainer = activity.findViewById(R.id.adContainer);
        app.showBanner(app.adNetwork, app.adContainer);
    }

    /** The music plays while a screen is in front and musicPref is true. */
    public static void playMusic(Activity activity, boolean inFront) {
        if (inFront && PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("musicPref", true)) {
            MyApplication.musicPlayer.start();
        } else if (MyApplication.musicPlayer.isPlaying()) {
            MyApplication.musicPlayer.pause();
        }
    }
}
