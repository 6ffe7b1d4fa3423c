package c.i.a.d.c;

/**
 * Replacement for the photo filter library's contrast sub-filter: scales each channel's distance
 * from mid grey.
 */
public class c_2 implements c.i.a.d.b {
    public final float contrast;

    public c_2(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        int[] t = c.i.a.d.a_2.table(v -> Math.round((v - 128) * contrast + 128));
        c.i.a.d.a_2.map(pixels, t, t, t);
    }
}
