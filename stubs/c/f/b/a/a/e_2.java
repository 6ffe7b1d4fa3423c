package c.f.b.a.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's banner size: the adaptive width in dp.
 */
public class e_2 {
    public final int width;

    public e_2(int width) {
        this.width = width;
    }

    public static e_2 a(Context context, int widthDp) {
        return new e_2(widthDp);
    }
}
