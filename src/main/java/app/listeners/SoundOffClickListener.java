/*
 * Turns sound off from the settings screen by showing the off button, hiding the on button and
 * storing soundPref as false in the default shared preferences. apply() writes the preference in
 * the background, and nothing else changes at once.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivitySetting;

public class SoundOffClickListener implements View.OnClickListener {
    public final ActivitySetting setting;

    public SoundOffClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // It acts only while the on button is shown, so a tap when sound is already off changes
        // nothing.
        if (ActivitySetting.isButtonShown(setting, setting.soundOnButton)) {
            ActivitySetting.setButtonShown(setting, setting.soundOffButton, true);
            ActivitySetting.setButtonShown(setting, setting.soundOnButton, false);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("soundPref", false);
            editor.apply();
        }
    }
}
