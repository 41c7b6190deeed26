/*
 * Runs the content screen's common button handling and then reloads the current page, leaving
 * currentPage unchanged.
 */
package app.listeners;

import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivityContent;

public class RefreshClickListener implements View.OnClickListener {
    public final ActivityContent content;

    public RefreshClickListener(final ActivityContent activity) {
        this.content = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityContent.onButtonClick(content);
        content.loadPage(content.currentPage);
    }
}
