/*
 * Handles the outcome of a consent-status update and decides whether the app goes straight on or
 * first asks the user. Both callbacks hand control back to MainActivity's static helpers, using
 * the activity kept from the constructor.
 */
package app.listeners;

import com.BelvaDor.guide.mobile.Activities.MainActivity;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class ConsentListener implements ConsentInfoUpdateListener {
    public final MainActivity activity;

    public ConsentListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String error) {
        // When the update reports an error, the flow goes straight on to the app without asking.
        MainActivity.continueToApp(activity);
    }

    @Override
    public void b(ConsentStatus consentStatus) {
        // UNKNOWN shows the dialog in the EEA or an unknown region and continues otherwise.
        // PERSONALIZED stores PERSONALIZED and continues. NON_PERSONALIZED does nothing.
        if (consentStatus != ConsentStatus.UNKNOWN) {
            if (consentStatus == ConsentStatus.PERSONALIZED) {
                // The choice is stored against the application context with the same second
                // argument that the personalized button in the consent dialog uses.
                ConsentInformation.c(activity.getApplicationContext()).h(
                        ConsentStatus.PERSONALIZED, "programmatic");
                MainActivity.continueToApp(activity);
            }
        } else if (ConsentInformation.c(activity.getBaseContext()).f().isRequestLocationInEeaOrUnknown) {
            MainActivity.showConsentDialog(activity);
        } else {
            MainActivity.continueToApp(activity);
        }
    }
}
