/*
 * Pages through one option's remote content. onCreate reads the base address from the launching
 * intent and the page count from resources, wires the next, previous and refresh buttons, and
 * loads page 1. loadPage hands a page URL and a cache file path to ContentFetchTask. The static
 * helpers setLoading, showItems and showError redraw the screen, each taking the activity
 * explicitly. currentPage, pageCount and the two button views are public so the listeners can read
 * and change them.
 */
package com.BelvaDor.guide.mobile.Activities;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BelvaDor.guide.mobile.Applications.MyApplication;
import com.BelvaDor.guide.mobile.R;

import java.io.File;
import java.util.List;

import app.listeners.ContentFetchTask;
import app.listeners.NextClickListener;
import app.listeners.OpenLinkClickListener;
import app.listeners.PrevClickListener;
import app.listeners.RefreshClickListener;
import models.ContentItem;

/** Shows one option's pages 1 to pageCount, page n at the option's address followed by n. */
public class ActivityContent extends Activity {
    public int clickCount;
    public int currentPage = 1;
    public int pageCount;
    public View nextButton;
    public View prevButton;
    public String address;
    public MediaPlayer clickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        address = getIntent().getStringExtra("address");
        pageCount = getResources().getInteger(R.integer.pageCount);
        clickSound = MediaPlayer.create(this, R.raw.click);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);
        nextButton.setOnClickListener(new NextClickListener(this));
        prevButton.setOnClickListener(new PrevClickListener(this));
        findViewById(R.id.refreshButton).setOnClickListener(new RefreshClickListener(this));
        // Nothing comes before the first page, and next is only useful when a second page exists:
        // with pageCount 1 both buttons start off, and with pageCount 3 only next is on.
        setButtonEnabled(this, prevButton, false);
        setButtonEnabled(this, nextButton, pageCount > 1);
        loadPage(currentPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity.showBanner(this);
        MainActivity.playMusic(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainActivity.playMusic(this, false);
    }

    public void showAd() {
        MyApplication app = (MyApplication) getApplication();
        app.showInterstitial(app.adNetwork);
    }

    /** Loads page n, keeping a copy of it in a file of its own. */
    public void loadPage(int n) {
        String url = address + n;
        // Uri.encode escapes slashes and colons too, so the whole URL becomes one flat file name
        // in the cache directory and each page gets its own file.
        String filePath = new File(getCacheDir(), Uri.encode(url)).getPath();
        new ContentFetchTask(this, this, filePath, url).execute();
    }

    public static void setLoading(ActivityContent content, boolean loading) {
        content.findViewById(R.id.progress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static void showItems(ActivityContent content, List<Object> items) {
        content.findViewById(R.id.errorText).setVisibility(View.GONE);
        ViewGroup list = content.findViewById(R.id.items);
        // Clearing first means a refresh or page change replaces the rows rather than appending to
        // them.
        list.removeAllViews();
        for (Object object : items) {
            // Every element must be a ContentItem; anything else throws ClassCastException here.
            ContentItem item = (ContentItem) object;
            // The row is inflated without being attached, so it takes the list's layout params but
            // joins the list only once it is filled in.
            View row = content.getLayoutInflater().inflate(R.layout.content_item, list, false);
            ((TextView) row.findViewById(R.id.title)).setText(item.title);
            ((TextView) row.findViewById(R.id.text)).setText(item.text);
            ImageView image = row.findViewById(R.id.image);
            image.setImageBitmap(item.picture);
            // A row whose picture could not be fetched hides the image instead of leaving an empty
            // gap.
            image.setVisibility(item.picture == null ? View.GONE : View.VISIBLE);
            View linkButton = row.findViewById(R.id.linkButton);
            // ContentItem stores a missing link as "", so an empty string means there is nothing
            // to open and the button is hidden.
            if (item.link.isEmpty()) {
                linkButton.setVisibility(View.GONE);
            } else {
                linkButton.setOnClickListener(new OpenLinkClickListener(content, item));
            }
            list.addView(row);
        }
    }

    public static void showError(ActivityContent content) {
        ((ViewGroup) content.findViewById(R.id.items)).removeAllViews();
        content.findViewById(R.id.errorText).setVisibility(View.VISIBLE);
    }

    /** Turns the button on or off, and dims it while it is off. */
    public static void setButtonEnabled(ActivityContent content, View button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.4f);
    }

    public static void onButtonClick(ActivityContent content) {
        // Going through ActivitySetting.playClick makes this screen obey the same soundPref switch
        // as the menu.
        ActivitySetting.playClick(content, content.clickSound);
    }
}
