package c.i.a.c;

/**
 * Replacement for the photo filter library's curve point (input, output), both 0 to 255.
 */
public class a_2 {
    public final float x;
    public final float y;

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
