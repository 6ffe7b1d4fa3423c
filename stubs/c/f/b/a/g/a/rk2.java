package c.f.b.a.g.a;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): the request configuration parcel.
 */
public class rk2 {
    public rk2(RequestConfiguration configuration) {
    }
}
