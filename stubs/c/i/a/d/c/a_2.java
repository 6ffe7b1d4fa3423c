package c.i.a.d.c;

/**
 * Replacement for the photo filter library's brightness sub-filter: adds the value to each channel.
 */
public class a_2 implements c.i.a.d.b {
    public final int brightness;

    public a_2(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        int[] t = c.i.a.d.a_2.table(v -> v + brightness);
        c.i.a.d.a_2.map(pixels, t, t, t);
    }
}
