/*
 * Turns sound on from the settings screen by hiding the off button, showing the on button and
 * storing soundPref as true in the default shared preferences. apply() writes the preference in
 * the background, and nothing else changes at once.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivitySetting;

public class SoundOnClickListener implements View.OnClickListener {
    public final ActivitySetting setting;

    public SoundOnClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // It acts only while the off button is shown, so a tap when sound is already on changes
        // nothing.
        if (ActivitySetting.isButtonShown(setting, setting.soundOffButton)) {
            ActivitySetting.setButtonShown(setting, setting.soundOffButton, false);
            ActivitySetting.setButtonShown(setting, setting.soundOnButton, true);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("soundPref", true);
            editor.apply();
        }
    }
}
