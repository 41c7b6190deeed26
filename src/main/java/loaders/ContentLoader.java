package loaders;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import models.ContentItem;

/**
 * Loads a page in the background, kept in filePath for when the fetch fails: a JSON object whose one
 * key names the table and holds its rows. onLoaded hears, on the main thread, the rows as
 * ContentItems with their pictures and "done", or no items and the reason.
 */
public abstract class ContentLoader {
    public final String filePath;
    public final String url;

    public ContentLoader(Context context, String filePath, String url) {
        this.filePath = filePath;
        this.url = url;
    }

    public abstract void onPreLoad();

    public abstract void onLoaded(String tablename, List<Object> items, String status);

    public void execute() {
        onPreLoad();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject page = new JSONObject(new String(load(), StandardCharsets.UTF_8));
                String tablename = page.keys().next();
                JSONArray rows = page.getJSONArray(tablename);
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    ContentItem item = new ContentItem(rows.getJSONObject(i));
                    try {
                        byte[] picture = fetch(item.image);
                        item.picture = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                    } catch (IOException ignored) {
                    }
                    items.add(item);
                }
                mainHandler.post(() -> onLoaded(tablename, items, "done"));
            } catch (Exception e) {
                mainHandler.post(() -> onLoaded(null, null, e.toString()));
            }
        }).start();
    }

    /** The page fetched and kept in filePath, or the kept copy when the fetch fails. */
    public byte[] load() throws IOException {
        File file = new File(filePath);
        try {
            byte[] body = fetch(url);
            Files.write(file.toPath(), body);
            return body;
        } catch (IOException e) {
            if (!file.isFile()) {
                throw e;
            }
            return Files.readAllBytes(file.toPath());
        }
    }

    public static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toByteArray();
        }
    }
}
