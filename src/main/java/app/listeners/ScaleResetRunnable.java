/*
 * When run, it sets the stored view's X and Y scale back to 1.0, undoing any earlier scaling of
 * that view.
 */
package app.listeners;

import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivitySetting;

public class ScaleResetRunnable implements Runnable {
    public final ActivitySetting setting;
    public final View view;

    public ScaleResetRunnable(ActivitySetting setting, View view) {
        this.setting = setting;
        this.view = view;
    }

    @Override
    public void run() {
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }
}
