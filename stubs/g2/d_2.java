package g2;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ads SDK's ad request, d holding its test device ids, and its builder a_2. */
public class d_2 {
    public final Set<String> d = new HashSet<>();

    public static class a_2 {
        public final d_2 a = new d_2();

        public d_2 b() {
            return a;
        }
    }
}
