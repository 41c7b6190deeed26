package h3;

/** Stand-in for the ads SDK's registry: b the client factory, f the flags. */
public class a12 {
    public static final a12 j = new a12();
    public final p02 b = new p02();
    public final q42 f = new q42();
}
