package g2;

/** Stand-in for the ads SDK's ad listener: f() loaded, c(int) failed, b() closed. */
public abstract class b_2 {
    public void f() {
    }

    public void c(int i) {
    }

    public void b() {
    }
}
