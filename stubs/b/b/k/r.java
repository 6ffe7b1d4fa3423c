package b.b.k;

/**
 * Replacement for the colour wheel picker's renderer factory: the flower renderer for the wheel
 * type.
 */
public class r {
    public static c.e.a.l.c_2 o0(c.e.a.c_2.b_2 wheelType) {
        return new c.e.a.l.c_2();
    }
}
