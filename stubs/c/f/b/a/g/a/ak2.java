package c.f.b.a.g.a;

import android.content.Context;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the initialization listener.
 */
public class ak2 {
    public ak2(yj2 settingManager, Context context) {
    }
}
