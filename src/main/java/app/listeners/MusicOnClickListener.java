package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivitySetting;
import com.BelvaDor.guide.mobile.Applications.MyApplication;

public class MusicOnClickListener implements View.OnClickListener {
    public final ActivitySetting setting;

    public MusicOnClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    /**
     * Acts only while the music-off button is shown. It swaps the two buttons and stores musicPref
     * as true, and starts the music at once. apply() writes in the background.
     */
    @Override
    public void onClick(View v) {
        if (ActivitySetting.isButtonShown(setting, setting.musicOffButton)) {
            ActivitySetting.setButtonShown(setting, setting.musicOffButton, false);
            ActivitySetting.setButtonShown(setting, setting.musicOnButton, true);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("musicPref", true);
            editor.apply();
            MyApplication.musicPlayer.start();
        }
    }
}
