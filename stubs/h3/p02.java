package h3;

/** Stand-in for the ads SDK's client factory. */
public class p02 {
}
