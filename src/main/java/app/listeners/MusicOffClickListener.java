package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivitySetting;
import com.BelvaDor.guide.mobile.Applications.MyApplication;

public class MusicOffClickListener implements View.OnClickListener {
    public final ActivitySetting setting;

    public MusicOffClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    /**
     * Acts only while the music-on button is shown. It swaps the two buttons and stores musicPref
     * as false, and pauses the music at once. apply() writes in the background.
     */
    @Override
    public void onClick(View v) {
        if (ActivitySetting.isButtonShown(setting, setting.musicOnButton)) {
            ActivitySetting.setButtonShown(setting, setting.musicOffButton, true);
            ActivitySetting.setButtonShown(setting, setting.musicOnButton, false);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("musicPref", false);
            editor.apply();
            MyApplication.musicPlayer.pause();
        }
    }
}
