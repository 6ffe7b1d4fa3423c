package c.f.b.a.g.a;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the holder of the flag reader.
 */
public class ph2 {
    public static final ph2 j = new ph2();
    public final v f = new v();
}
