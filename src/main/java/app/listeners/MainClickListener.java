/*
 * Forwards every tap to MainActivity.onMainClick with the activity captured at construction, and
 * ignores which view was tapped.
 */
package app.listeners;

import android.view.View;

import com.BelvaDor.guide.mobile.Activities.MainActivity;

public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.onMainClick(activity);
    }
}
