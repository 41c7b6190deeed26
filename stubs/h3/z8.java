package h3;

/** Stand-in for the ads SDK's adapter creator. */
public class z8 {
}
