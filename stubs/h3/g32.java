package h3;

import g2.j_2;

/** Stand-in for the ads SDK's one-per-process set-up state. */
public class g32 {
    public static final Object f = new Object();
    private static final g32 instance = new g32();
    public d22 a;
    public final j_2 c = new j_2();
    public h32 d;

    public static g32 a() {
        return instance;
    }
}
