package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.f.b.a.a.b_2;
import c.f.b.a.a.d_2;
import c.f.b.a.a.e_2;

/**
 * Stand-in for the mobile ads SDK's banner view: an empty view that loads and shows no ad, since no
 * ad server can be reached here.
 */
public class AdView extends FrameLayout {
    public b_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
    }
}
