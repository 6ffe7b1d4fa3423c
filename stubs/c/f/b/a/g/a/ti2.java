package c.f.b.a.g.a;

import c.f.b.a.e.b_2;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the ads service, which
 * takes the set-up calls and does nothing with them.
 */
public class ti2 {
    public void K4(ra adapterStatus) {
    }

    public void Z() {
    }

    public void r7(String appId, b_2<?> initListener) {
    }

    public void G3(rk2 configuration) {
    }
}
