package c.f.b.a.g.a;

import android.content.Context;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the app id holder.
 */
public class ma {
    public static ma b;
    public void b(Context context, String appId) {
    }
}
