package u;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for the support library's ContextCompat: c gives the drawable of an id. */
public class a_2 {
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
