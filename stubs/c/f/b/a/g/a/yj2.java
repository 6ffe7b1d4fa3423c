package c.f.b.a.g.a;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the settings manager, one per
 * process, whose lock {@code a} and flag {@code c_4} keep the set-up to a single run.
 */
public class yj2 {
    private static final yj2 instance = new yj2();
    public final Object a = new Object();
    public boolean c_4;
    public ti2 b_4;
    public RequestConfiguration e = new RequestConfiguration();
    public bk2 f;

    public static yj2 c() {
        return instance;
    }

    public void b(Context context) {
        b_4 = new ti2();
    }

    public String a() {
        return "stand-in";
    }
}
