package c.f.b.a.g.a;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the adapter status callback.
 */
public class ra {
}
