package c.f.b.a.a;

/**
 * Stand-in for the mobile ads SDK's ad listener (no ad server here): a() closed, b(int) failed to
 * load, d() opened, e() loaded, f() clicked.
 */
public abstract class b_2 {
    public void a() {
    }

    public void b(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
