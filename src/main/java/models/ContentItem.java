package models;

import android.graphics.Bitmap;

import org.json.JSONObject;

/** One row of a content page; a field the row lacks is "". picture is the fetched image, or null. */
public class ContentItem {
    public final String title;
    public final String text;
    public final String image;
    public final String link;
    public final String outside;
    public Bitmap picture;

    public ContentItem(JSONObject row) {
        title = row.optString("title");
        text = row.optString("text");
        image = row.optString("image");
        link = row.optString("link");
        outside = row.optString("outside");
    }
}
