package c.f.b.a.g.a;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): a feature flag with its value.
 */
public class i<T> {
    public final T a;

    public i(T a) {
        this.a = a;
    }
}
