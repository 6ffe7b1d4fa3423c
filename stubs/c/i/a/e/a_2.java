package c.i.a.e;

/**
 * Replacement for the photo filter library's thumbnail callback: told of the tapped filter.
 */
public interface a_2 {
    void a(c.i.a.d.a_2 filter);
}
