package d3;

/** Stand-in for the ads SDK's wrapper of a listener passed to its manager. */
public class b_2<T> {
    public b_2(T wrapped) {
    }
}
