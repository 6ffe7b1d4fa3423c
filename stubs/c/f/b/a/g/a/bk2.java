package c.f.b.a.g.a;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the fallback status used when
 * initialization is unavailable.
 */
public class bk2 {
    public bk2(yj2 settingManager) {
    }
}
