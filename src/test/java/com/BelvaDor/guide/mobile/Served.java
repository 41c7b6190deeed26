package com.BelvaDor.guide.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import config.example.ConfigHost;

/** Serves a test's site as https://config.example/, starts screens, and waits for the app. */
public final class Served {
    /** Serves a new folder holding pics/disc.png and each path with the body after it. */
    public static void site(String... pathsAndBodies) throws IOException {
        File folder = Files.createTempDirectory("site").toFile();
        new File(folder, "pics").mkdir();
        Files.copy(Paths.get("stubs/host/pics/disc.png"), folder.toPath().resolve("pics/disc.png"));
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            File file = new File(folder, pathsAndBodies[i]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), pathsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        ConfigHost.serve(folder);
    }

    /** Starts a screen as the system would, and lets its first frames and posted work run. */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the main looper, its clock going on, until the condition holds: ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail();
    }
}
