package c.f.b.a.g.a;

import android.content.Context;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the feature flags and their
 * reader.
 */
public class v {
    public static final i<Boolean> r2 = new i<>(true);

    public static void a(Context context) {
    }

    public <T> T a(i<T> flag) {
        return flag.a;
    }
}
