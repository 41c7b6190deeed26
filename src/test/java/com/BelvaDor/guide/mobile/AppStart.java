/*
 * Drives the app like a user under Robolectric: it clicks the view ids from the clicks system
 * property in turn. After each step it prints the screen in front, the music state, the visible
 * views, any dialog, the ad log lines and any toast. A deque stands in for the back stack, pushing
 * a new controller when a click starts an activity and popping one when the front screen finishes.
 * settle gives background threads and the main looper time between steps.
 */
package com.BelvaDor.guide.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BelvaDor.guide.mobile.Activities.MainActivity;
import com.BelvaDor.guide.mobile.Applications.MyApplication;
import com.BelvaDor.guide.mobile.UI.Particles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Objects;

import config.example.ConfigHost;

/** Starts the app under Robolectric and prints the screen in front after each click: see README. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {
    @Test
    public void start() throws Exception {
        ConfigHost.serve(new File(System.getProperty("site", "stubs/host")));
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        // The leading comma makes the first id empty, which prints the starting screen without a
        // click: clicks "mainButton,back" yields "", "mainButton" and "back".
        for (String id : ("," + System.getProperty("clicks", "")).split(",")) {
            Activity screen = screens.peek().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog covers the screen, so ids are looked up in the dialog instead.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
            View view = root.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
            // "back" is not a view id; it presses back on the front screen instead.
            if (id.equals("back")) {
                screen.onBackPressed();
            } else if (!id.isEmpty()) {
                Objects.requireNonNull(view, "no view #" + id + " here").performClick();
            }
            settle();
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                // The old front screen is paused and stopped, as Android would, before the new one
                // is set up with the started intent.
                screens.peek().pause().stop();
                screens.push(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup());
                settle();
            } else if (screen.isFinishing()) {
                screens.pop().pause().stop().destroy();
                // The revealed screen is restarted and resumed, so its onResume hooks, such as
                // music and banner, run again.
                screens.peek().restart().resume();
            }
            System.out.println("\n== " + (id.isEmpty() ? "start" : "after " + id) + ": "
                    + screens.peek().get().getClass().getSimpleName() + ", music " + MyApplication.musicPlayer.isPlaying());
            print(screens.peek().get().findViewById(android.R.id.content), "");
            dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print(dialog.findViewById(android.R.id.content), "dialog ");
            }
            ShadowLog.getLogsForTag("Ads").forEach(log -> System.out.println("ads: " + log.msg));
            // Logs and toasts are cleared after printing, so each step shows only what that step
            // caused.
            ShadowLog.clear();
            System.out.println(ShadowToast.getLatestToast() == null ? "" : "toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    /** Lets the clock and main looper run a second, for fetches to end. */
    static void settle() throws InterruptedException {
        // 25 rounds of 40 ms advance the fake clock by one second and also really sleep, so fetch
        // threads can finish and the looper then runs what they posted.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(40);
        }
    }

    /** Prints each shown view that has an id or a text, with its text, picture or icons. */
    static void print(View view, String indent) {
        // A hidden view hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // App resource ids have 0x7f in their top byte, so only the app's own ids are printed by
        // name; framework ids such as android.R.id.content are not.
        String line = view.getId() >>> 24 == 0x7f ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"" + (view.isEnabled() ? "" : " (off)");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line += " picture";
        } else if (view instanceof Particles) {
            line += " first icon at y " + Math.round(((Particles) view).particles[0].posY);
        }
        if (!line.isEmpty()) {
            System.out.println(indent + line);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
