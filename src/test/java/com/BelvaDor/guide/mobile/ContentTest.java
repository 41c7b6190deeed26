package com.BelvaDor.guide.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BelvaDor.guide.mobile.Activities.ActivityContent;
import com.BelvaDor.guide.mobile.Applications.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric simulates the views, main looper, package manager, toasts and log in the JVM, so the
 * screen runs without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /** A page with a row for each title, with the example picture and the link after a space. */
    static String page(String... rows) {
        List<String> items = new ArrayList<>();
        for (String row : rows) {
            // Appending a space guarantees two parts: "Second" becomes "Second " and splits to
            // "Second" and "", so a row without a link gets an empty link, while limit 2 makes
            // everything after the first space the link, so a title cannot hold a space.
            String[] titleAndLink = (row + " ").split(" ", 2);
            items.add("{'title':'" + titleAndLink[0] + "','image':'https://config.example/pics/disc.png','link':'"
                    + titleAndLink[1].trim() + "','outside':'true'}");
        }
        // The result uses single quotes throughout, for example {'guides':[{...},{...}]} for two
        // rows.
        return "{'guides':[" + String.join(",", items) + "]}";
    }

    /** Opens the first option's content and waits for page 1. */
    static ActivityContent open() throws InterruptedException {
        // The tests publish pages as first/1 and first/2 under this address.
        Intent intent = new Intent().putExtra("address", "https://config.example/first/");
        ActivityContent content = Served.show(ActivityContent.class, intent);
        Served.waitFor(() -> !shown(content).isEmpty());
        return content;
    }

    static View row(ActivityContent content, int index) {
        // ViewGroup.getChildAt gives null for an index past the last row, which shown() and the
        // empty-list check rely on.
        return ((ViewGroup) content.findViewById(R.id.items)).getChildAt(index);
    }

    /** The title of the first row shown, or "". */
    static String shown(ActivityContent content) {
        View row = row(content, 0);
        // Returning "" for a missing row lets wait conditions poll before anything has loaded.
        return row == null ? "" : ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    static boolean error(ActivityContent content) {
        return content.findViewById(R.id.errorText).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pageOneShowsItsItemsWithPictures() throws Exception {
        Served.site("first/1", page("First https://example.org", "Second"));
        ActivityContent content = open();
        assertEquals("First", shown(content));
        assertNotNull(((ImageView) row(content, 0).findViewById(R.id.image)).getDrawable());
        // The first row has a link, so its button shows; the second row's link is empty, so its
        // button is gone.
        assertEquals(View.VISIBLE, row(content, 0).findViewById(R.id.linkButton).getVisibility());
        assertEquals(View.GONE, row(content, 1).findViewById(R.id.linkButton).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void pagingStopsAtTheEndsAndEveryThirdClickShowsAnAd() throws Exception {
        Served.site("first/1", page("One"), "first/2", page("Two"));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Selects the AdMob path; the stub interstitial logs one line under the tag "Ads" each
        // time it is shown.
        app.adNetwork = "admob";
        app.initAdMob("banner", "interstitial");
        ActivityContent content = open();
        // Page 1 is the first page, so there is no previous page.
        assertFalse(content.prevButton.isEnabled());

        content.nextButton.performClick();
        Served.waitFor(() -> shown(content).equals("Two"));
        assertFalse(content.nextButton.isEnabled());
        assertTrue(content.prevButton.isEnabled());

        content.prevButton.performClick();
        Served.waitFor(() -> shown(content).equals("One"));
        assertFalse(content.prevButton.isEnabled());
        assertTrue(content.nextButton.isEnabled());
        // Two clicks (next, then previous) have shown no ad, and the ads SDK's logger stub has
        // written no warning either.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        content.nextButton.performClick();
        // The third click shows the interstitial during the click itself, so the log is checked
        // without waiting.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void refreshReloadsAndAPageThatCantBeFetchedShowsItsKeptCopyOrTheError() throws Exception {
        Served.site("first/1", page("One"));
        ActivityContent content = open();
        Served.site("first/1", page("Again"));
        content.findViewById(R.id.refreshButton).performClick();
        Served.waitFor(() -> shown(content).equals("Again"));

        // With no arguments only pics/disc.png is served, so first/1 now answers 404.
        Served.site();
        content.findViewById(R.id.refreshButton).performClick();
        // The shown title doesn't change when the fetch fails, so the wait is for the progress
        // view to hide.
        Served.waitFor(() -> content.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("Again", shown(content));

        // Page 2 was never fetched, so there is no kept copy, and the error shows with an empty
        // list.
        content.nextButton.performClick();
        Served.waitFor(() -> error(content));
        assertNull(row(content, 0));
    }

    @Test
    public void linkOpensTheWebOrAnInstalledAppOrTellsWhyNot() throws Exception {
        Served.site("first/1", page("Web https://example.org", "App org.example.game", "None org.example.none"));
        ActivityContent content = open();
        row(content, 0).findViewById(R.id.linkButton).performClick();
        // No activity handles the https link yet, so the click ends in this toast.
        assertEquals("Failed to open the link", ShadowToast.getTextOfLatestToast());

        ShadowPackageManager packages = shadowOf(content.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // An implicit intent started with startActivity resolves only to activities in the DEFAULT
        // category, so the filter needs it.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, web);
        row(content, 0).findViewById(R.id.linkButton).performClick();
        assertEquals(Uri.parse("https://example.org"), shadowOf(content).getNextStartedActivity().getData());

        ComponentName game = new ComponentName("org.example.game", "Start");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addActivityIfNotPresent(game);
        packages.addIntentFilterForActivity(game, launcher);
        row(content, 1).findViewById(R.id.linkButton).performClick();
        assertEquals(game, shadowOf(content).getNextStartedActivity().getComponent());

        row(content, 2).findViewById(R.id.linkButton).performClick();
        // With no package of that name installed, the click toasts this text.
        assertEquals("The Game not installed", ShadowToast.getTextOfLatestToast());
        packages.addActivityIfNotPresent(new ComponentName("org.example.none", "Tool"));
        row(content, 2).findViewById(R.id.linkButton).performClick();
        // Once the package exists, even with no launcher activity, the click opens its market
        // page.
        assertEquals("market://details?id=org.example.none", shadowOf(content).getNextStartedActivity().getDataString());
    }

    @Test
    public void pinchZoomsAndOneFingerDragsThePicture() throws Exception {
        Served.site("first/1", page("One"));
        ImageView image = row(open(), 0).findViewById(R.id.image);
        float scale = value(image, Matrix.MSCALE_X);
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index 1 is shifted into the action's index bits, marking the second finger
        // as the one going down.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 150, 100);
        touch(image, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        // The fingers start 50 apart (100 to 150) and move to 100 apart (100 to 200), so the scale
        // should double.
        assertEquals(2 * scale, value(image, Matrix.MSCALE_X), 0.001);

        touch(image, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100);
        float x = value(image, Matrix.MTRANS_X);
        touch(image, MotionEvent.ACTION_MOVE, 130, 100);
        // After the second finger lifts, moving the remaining finger from x 100 to 130 should
        // shift the picture by 30.
        assertEquals(x + 30, value(image, Matrix.MTRANS_X), 0.001);
    }

    static float value(ImageView image, int index) {
        float[] values = new float[9];
        // getValues fills the 3x3 matrix row by row, so MSCALE_X is the horizontal scale and
        // MTRANS_X the horizontal shift.
        image.getImageMatrix().getValues(values);
        return values[index];
    }

    /** Dispatches a touch with a finger at each x, y pair. */
    static void touch(View view, int action, float... xy) {
        // Values come in x, y pairs; an odd last value is dropped by the halving.
        MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < places.length; i++) {
            places[i] = new MotionEvent.PointerCoords();
            places[i].x = xy[2 * i];
            places[i].y = xy[2 * i + 1];
        }
        // Pointer ids 0 and 1 are always passed, and only the first places.length of them are
        // used, so at most two fingers are supported; both times are 0 and both precisions are 1.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, places.length, new int[] {0, 1}, places, 0, 1, 1, 0, 0, 0, 0));
    }
}
