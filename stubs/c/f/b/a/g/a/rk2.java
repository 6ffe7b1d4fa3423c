package c.f.b.a.g.a;

import c.f.b.a.a.m;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the request configuration parcel.
 */
public class rk2 {
    public rk2(m configuration) {
    }
}
