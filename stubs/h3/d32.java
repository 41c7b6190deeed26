package h3;

/** Stand-in for the ads SDK's interstitial state; e answers whether an ad is loaded. */
public class d32 {
    public final d22 e = new d22();
}
