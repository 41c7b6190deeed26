/*
 * Finishes the ActivitySetting passed to the constructor whenever the attached view is tapped,
 * closing that settings screen.
 */
package app.listeners;

import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivitySetting;

public class CloseClickListener implements View.OnClickListener {
    public final ActivitySetting setting;

    public CloseClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        setting.finish();
    }
}
