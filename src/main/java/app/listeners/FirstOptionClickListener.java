/*
 * Opens the settings screen's first option through ActivitySetting and then plays the click
 * animation on firstOptionButton, whichever view was actually tapped.
 */
package app.listeners;

import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivitySetting;

public class FirstOptionClickListener implements View.OnClickListener {
    public final ActivitySetting setting;

    public FirstOptionClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ActivitySetting.openFirstOption(setting);
        ActivitySetting.animateClick(setting, setting.firstOptionButton);
    }
}
