/*
 * Turns touch events into a pan and pinch-zoom on an ImageViews by keeping its own Matrix. Each
 * gesture starts from the image's current matrix, applies translations and scales after it, and
 * pushes the result back to the view. lastX, lastY and lastDistance carry the previous event's
 * finger position and spread from one call to the next.
 */
package touch;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.BelvaDor.guide.mobile.UI.ImageViews;

/** Zooms the picture by the change of the two fingers' distance and drags it with one finger. */
public class ImageTouchListener implements View.OnTouchListener {
    public final ImageViews view;
    public final Matrix matrix = new Matrix();
    public float lastX;
    public float lastY;
    public float lastDistance;

    public ImageTouchListener(ImageViews view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Copying the displayed matrix makes a new gesture continue from the current zoom
                // and offset instead of jumping back.
                matrix.set(view.getImageMatrix());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays goes on dragging from where it is
                int staying = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(staying);
                lastY = event.getY(staying);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float distance = distance(event);
                    // The scale is the ratio to the previous move, taken about the fingers'
                    // midpoint: a spread going from 200 to 300 px zooms by 1.5.
                    float scale = distance / lastDistance;
                    matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2);
                    lastDistance = distance;
                } else {
                    // Dragging moves the image by the change since the last event: a finger going
                    // from x 100 to x 130 shifts it 30 px right.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                // ImageView applies the image matrix only in the MATRIX scale type.
                view.setScaleType(ImageView.ScaleType.MATRIX);
                view.setImageMatrix(matrix);
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    public static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
