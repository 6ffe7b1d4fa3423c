package c.f.b.a.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's banner size: the adaptive banner size.
 */
public class e_2 {
    public static e_2 a(Context context, int widthDp) {
        return new e_2();
    }
}
