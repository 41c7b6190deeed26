/*
 * Handles the personalized button in MainActivity's consent dialog. It cancels the dialog, records
 * PERSONALIZED consent the same way ConsentListener does, and then lets the app continue.
 */
package app.listeners;

import android.view.View;

import com.BelvaDor.guide.mobile.Activities.MainActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class PersonalizedClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PersonalizedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.consentDialog.cancel();
        ConsentInformation.c(activity.getApplicationContext()).h(
                ConsentStatus.PERSONALIZED, "programmatic");
        MainActivity.continueToApp(activity);
    }
}
