package g2;

/** Stand-in for the ads SDK's request configuration; -1 leaves a field unset. */
public class j_2 {
    public int a = -1;
    public int b = -1;
}
