package c.f.b.a.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's interstitial ad. No ad server answers here, so it never loads
 * by itself: {@code loaded} is set only by a test's own call. Shown, it reports opened and then
 * closed to its listener.
 */
public class i {
    public b_2 listener;
    public boolean loaded;

    public i(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(d_2 request) {
    }

    public void c(b_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        loaded = false;
        listener.d();
        listener.a();
    }
}
