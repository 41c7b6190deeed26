/*
 * Moves the content screen forward one page per tap, shows an ad on every third tap, and updates
 * the enabled state of the previous and next buttons for the new page.
 */
package app.listeners;

import android.view.View;

import com.BelvaDor.guide.mobile.Activities.ActivityContent;

public class NextClickListener implements View.OnClickListener {

    public final ActivityContent content;

    public NextClickListener(ActivityContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // clickCount cycles 0, 1, 2. Taps at 0 and 1 only count up, and the tap at 2 resets the
        // count and shows an ad, so starting from 0 every third tap shows one.
        if (content.clickCount < 2) {
            content.clickCount = content.clickCount + 1;
        } else {
            content.clickCount = 0;
            content.showAd();
        }

        content.currentPage = content.currentPage + 1;
        if (content.pageCount < content.currentPage) {
            ActivityContent.setButtonEnabled(content, content.nextButton, false);
        } else {
            ActivityContent.setButtonEnabled(content, content.prevButton, true);
            // On the last page, for example moving from 4 to 5 with pageCount 5, next is disabled
            // before page 5 is loaded.
            if (content.currentPage == content.pageCount) {
                ActivityContent.setButtonEnabled(content, content.prevButton, true);
                ActivityContent.setButtonEnabled(content, content.nextButton, false);
            }
            content.loadPage(content.currentPage);
        }
    }
}
