package app.listeners;

import android.content.Context;

import com.BelvaDor.guide.mobile.Activities.ActivityContent;

import java.util.List;

import loaders.ContentLoader;

public class ContentFetchTask extends ContentLoader {
    public final ActivityContent content;

    public ContentFetchTask(final ActivityContent content, Context context, String filePath, String url) {
        super(context, filePath, url);
        this.content = content;
    }

    @Override
    public void onPreLoad() {
        ActivityContent.setLoading(content, true);
    }

    /**
     * Only "done", in any letter case, counts as success; status must not be null. On failure, an
     * error is shown and the loading state is left as it was.
     */
    @Override
    public void onLoaded(String tablename, List<Object> items, String status) {
        if (status.equalsIgnoreCase("done")) {
            ActivityContent.showItems(content, items);
            ActivityContent.setLoading(content, false);
        } else {
            ActivityContent.showError(content);
        }
    }
}
