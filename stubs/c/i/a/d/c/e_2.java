package c.i.a.d.c;

import c.i.a.c.a_2;

/**
 * Replacement for the photo filter library's tone curve sub-filter: maps all channels through the
 * rgb curve, then each channel through its own; a curve runs straight between its points, and a
 * null curve leaves its channel.
 */
public class e_2 implements c.i.a.d.b {
    public final int[] rgb;
    public final int[] red;
    public final int[] green;
    public final int[] blue;

    public e_2(a_2[] rgb, a_2[] red, a_2[] green, a_2[] blue) {
        this.rgb = curve(rgb);
        this.red = curve(red);
        this.green = curve(green);
        this.blue = curve(blue);
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        c.i.a.d.a_2.map(pixels, rgb, rgb, rgb);
        c.i.a.d.a_2.map(pixels, red, green, blue);
    }

    private static int[] curve(a_2[] points) {
        if (points == null) {
            return null;
        }
        return c.i.a.d.a_2.table(v -> {
            int k = 1;
            while (k < points.length - 1 && points[k].x < v) {
                k++;
            }
            a_2 p = points[k - 1];
            a_2 q = points[k];
            return Math.round(p.y + (q.y - p.y) * (v - p.x) / (q.x - p.x));
        });
    }
}
