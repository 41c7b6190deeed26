/*
 * An ImageView that, whenever it is inflated from layout attributes, attaches an
 * ImageTouchListener built on itself, so all touch handling on the image goes through that
 * listener.
 */
package com.BelvaDor.guide.mobile.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import touch.ImageTouchListener;

public class ImageViews extends ImageView {
    public ImageViews(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setupTouchListener();
    }

    public final void setupTouchListener() {
        setOnTouchListener(new ImageTouchListener(this));
    }
}
