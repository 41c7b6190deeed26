package g2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner: a plain view with the word "Ad"; a load succeeds at once. */
public class f_2 extends TextView {
    public b_2 listener;

    public f_2(Context context) {
        super(context);
        setText("Ad");
    }

    public void setAdSize(e_2 size) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.f());
    }
}
