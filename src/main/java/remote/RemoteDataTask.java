/*
 * Fetches a JSON settings object on a background thread and applies it on the main thread. There,
 * apply copies the ad keys into MyApplication and initialises the network they name. A failed
 * fetch or parse only logs a warning under the tag "RemoteDataTask" and leaves the application's
 * ad fields as they were.
 */
package remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.BelvaDor.guide.mobile.Applications.MyApplication;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import loaders.ContentLoader;

/** Fetches the remote settings, then stores them in the app and sets up the ad network they name. */
public class RemoteDataTask {
    public final MyApplication application;
    public final String url;

    public RemoteDataTask(MyApplication application, Context context, String url) {
        this.application = application;
        this.url = url;
    }

    public void execute() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject settings = new JSONObject(new String(ContentLoader.fetch(url), StandardCharsets.UTF_8));
                // apply is posted to the main looper so the application fields it writes are set
                // on the thread the screens read them from.
                mainHandler.post(() -> apply(settings));
            } catch (Exception e) {
                Log.w("RemoteDataTask", "no remote settings: " + e);
            }
        }).start();
    }

    public void apply(JSONObject settings) {
        // optString returns "" for a missing key, so settings without adNetwork match neither
        // branch below and no ads are set up; both networks share the one interstitial id.
        application.adNetwork = settings.optString("adNetwork");
        application.admobUnitId = settings.optString("admobUnitId");
        application.interstitialUnitId = settings.optString("interstitialUnitId");
        application.facebookUnitId = settings.optString("facebookUnitId");
        if (application.adNetwork.equals("admob")) {
            application.initAdMob(application.admobUnitId, application.interstitialUnitId);
        } else if (application.adNetwork.equals("facebook")) {
            application.initFacebookAds(application.facebookUnitId, application.interstitialUnitId);
        }
    }
}
