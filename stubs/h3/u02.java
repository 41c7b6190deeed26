package h3;

import android.content.Context;

/** Stand-in for the ads SDK's manager factory. */
public class u02 {
    public u02(p02 clientFactory, Context context) {
    }

    public d22 b(Context context, boolean z) {
        return new d22();
    }
}
