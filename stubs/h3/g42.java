package h3;

/** Stand-in for one of the ads SDK's flags, holding its default a. */
public class g42<T> {
    public final T a;

    public g42(T a) {
        this.a = a;
    }
}
