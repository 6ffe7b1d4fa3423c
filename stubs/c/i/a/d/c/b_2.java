package c.i.a.d.c;

/**
 * Replacement for the photo filter library's colour overlay sub-filter: adds depth times each
 * channel's factor.
 */
public class b_2 implements c.i.a.d.b {
    public final int depth;
    public final float red;
    public final float green;
    public final float blue;

    public b_2(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        c.i.a.d.a_2.map(pixels, c.i.a.d.a_2.table(v -> Math.round(v + depth * red)),
                c.i.a.d.a_2.table(v -> Math.round(v + depth * green)),
                c.i.a.d.a_2.table(v -> Math.round(v + depth * blue)));
    }
}
