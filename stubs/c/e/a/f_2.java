package c.e.a;

/**
 * Replacement for the colour wheel picker's listener: told of each colour picked on the wheel.
 */
public interface f_2 {
    void a(int color);
}
