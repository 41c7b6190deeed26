package h3;

/** Stand-in for the ads SDK's version-dependent helper. */
public class h32 {
    public h32(g32 mobileAds) {
    }
}
