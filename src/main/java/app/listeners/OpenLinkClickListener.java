/*
 * Handles a tap on a content item's link. After the screen's common button handling, only items
 * whose outside field equals "true" do anything more. Their link is treated either as an app
 * package name, which opens a market URI when the package is installed, or as a web address, which
 * opens in any activity that can view it. When the link can't be opened, an ad is shown along with
 * a short toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.BelvaDor.guide.mobile.Activities.ActivityContent;

import models.ContentItem;

public class OpenLinkClickListener implements View.OnClickListener {
    public final ActivityContent content;
    public final ContentItem item;

    public OpenLinkClickListener(final ActivityContent content, ContentItem item) {
        this.content = content;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityContent.onButtonClick(content);

        // outside must not be null because equals is called on it. Any value other than "true"
        // ends the tap after onButtonClick.
        if (item.outside.equals("true")) {
            String link = item.link;
            // Anything that is not a web link is treated as an app package name
            if (!link.startsWith("http") && !link.startsWith("www")) {
                PackageManager packageManager = content.getPackageManager();
                boolean installed = true;
                try {
                    // Only the exception matters here: NameNotFoundException means the package is
                    // not installed, and the returned info is not used.
                    packageManager.getPackageInfo(link, PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (installed) {
                    Intent launchIntent = content.getPackageManager().getLaunchIntentForPackage(link);
                    // The launch intent (a view intent if there is no launcher) carries a market
                    // URI. If no activity can start it, the Play Store web page is opened instead.
                    if (launchIntent == null) {
                        launchIntent = new Intent(Intent.ACTION_VIEW);
                    }
                    launchIntent.setData(Uri.parse("market://details?id=" + link));
                    // The clear-task flag is added to whichever intent ends up being used, the
                    // launch intent or the plain view intent.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    try {
                        content.startActivity(launchIntent);
                    } catch (ActivityNotFoundException e) {
                        // This fallback uses an ordinary http store address, so a browser can
                        // handle it when no app accepts the market scheme.
                        content.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
                    }
                } else {
                    // For a missing package the ad is shown first and the toast after it.
                    content.showAd();
                    Toast.makeText(content.getApplicationContext(), "The Game not installed", Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // Checking for at least one matching activity with MATCH_DEFAULT_ONLY before
                // startActivity means an unhandled link shows the toast instead of throwing
                // ActivityNotFoundException.
                if (content.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                    content.startActivity(intent);
                } else {
                    content.showAd();
                    Toast.makeText(content.getApplicationContext(), "Failed to open the link", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
