/*
 * Moves the content screen back one page per tap, shares NextClickListener's every-third-tap ad
 * counter, and updates the previous and next buttons for the new page.
 */
package app.listeners;

import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivityContent;

public class PrevClickListener implements View.OnClickListener {
    public final ActivityContent content;

    public PrevClickListener(ActivityContent activity) {
        this.content = activity;
    }

    @Override
    public void onClick(View v) {
        if (content.clickCount < 2) {
            content.clickCount = content.clickCount + 1;
        } else {
            content.clickCount = 0;
            content.showAd();
        }

        content.currentPage = content.currentPage - 1;
        // Pages count from 1. Going from 2 to 1 loads page 1 and then disables prev. Going from 1
        // to 0 loads nothing, disables prev and leaves currentPage at 0.
        if (content.currentPage > 0) {
            ActivityContent.setButtonEnabled(content, content.nextButton, true);
            content.loadPage(content.currentPage);
            if (content.currentPage == 1) {
                ActivityContent.setButtonEnabled(content, content.prevButton, false);
                ActivityContent.setButtonEnabled(content, content.nextButton, true);
            }
        } else {
            ActivityContent.setButtonEnabled(content, content.prevButton, false);
        }
    }

}
