/*
 * Opens the settings screen's second option through ActivitySetting and then plays the click
 * animation on secondOptionButton, whichever view was actually tapped.
 */
package app.listeners;

import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivitySetting;

public class SecondOptionClickListener implements View.OnClickListener {
    public final ActivitySetting setting;

    public SecondOptionClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ActivitySetting.openSecondOption(setting);
        ActivitySetting.animateClick(setting, setting.secondOptionButton);
    }
}
