package c.f.b.a.e;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): a wrapper that hands an object
 * to the ads service.
 */
public class b_2<T> {
    public b_2(T a) {
    }
}
