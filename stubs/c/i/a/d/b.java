package c.i.a.d;

/**
 * Replacement for the photo filter library's sub-filter: changes ARGB pixels in place.
 */
public interface b {
    void a(int[] pixels, int width, int height);
}
