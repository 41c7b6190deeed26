package g2;

/** Stand-in for the ads SDK's ad sizes; l is the smart banner. */
public class e_2 {
    public static final e_2 l = new e_2();
}
