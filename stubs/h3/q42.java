package h3;

import android.content.Context;

/** Stand-in for the ads SDK's flags: each flag reads its default. */
public class q42 {
    public static final g42<Boolean> j2 = new g42<>(false);

    public static void a(Context context) {
    }

    public <T> T a(g42<T> flag) {
        return flag.a;
    }
}
