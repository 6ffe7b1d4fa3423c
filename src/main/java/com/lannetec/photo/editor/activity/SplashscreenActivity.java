/*
 * Shows a splash screen that runs a one-time setup of the mobile ads settings on settingManager,
 * starts a shimmer animation and, after a fixed delay, opens MainActivity. The delayed step is
 * posted on handler, and onDestroy clears that handler so a destroyed splash does not open the
 * next screen.
 */
package com.lannetec.photo.editor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import c.f.b.a.d.p.e_2;
import c.f.b.a.e.b_2;
import c.f.b.a.g.a.ak2;
import c.f.b.a.g.a.bk2;
import c.f.b.a.g.a.i;
import c.f.b.a.g.a.ma;
import c.f.b.a.g.a.ph2;
import c.f.b.a.g.a.ra;
import c.f.b.a.g.a.rk2;
import c.f.b.a.g.a.ti2;
import c.f.b.a.g.a.v;
import c.f.b.a.g.a.yj2;

import com.lannetec.photo.editor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Splach screen activity which showing at startup of the application
 */
public class SplashscreenActivity extends Activity {
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on
     * that thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        String appId = getString(R.string.admob_app_id);
        // Mobile Ads SDK initialization
        yj2 settingManager = yj2.c();
        // The lock on settingManager.a with the c_4 flag lets the setup body run at most once; if
        // a RemoteException is thrown before c_4 becomes true, the flag stays false and a later
        // launch tries again.
        synchronized (settingManager.a) {
            if (!settingManager.c_4) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // ma.b is created on first use and reused afterwards.
                    if (ma.b == null) {
                        ma.b = new ma();
                    }
                    ma.b.b(this, appId);
                    settingManager.b(this);
                    settingManager.c_4 = true;
                    settingManager.b_4.K4(new ra());
                    settingManager.b_4.Z();
                    ti2 adService = settingManager.b_4;
                    ak2 initListener = new ak2(settingManager, this);
                    adService.r7(appId, new b_2<>(initListener));
                    // The configuration is only pushed when a or b differs from -1; when both are
                    // -1 the call is skipped.
                    if (settingManager.e.a != -1 || settingManager.e.b != -1) {
                        RequestConfiguration requestConfiguration = settingManager.e;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            settingManager.b_4.G3(new rk2(requestConfiguration));
                        } catch (RemoteException configException) {
                            e_2.q3("Unable to set request configuration parcel.", configException);
                        }
                    }
                    v.a(this);
                    i<Boolean> initFlag = v.r2;
                    // f gets a bk2 only when the flag read through ph2 is false and
                    // settingManager.a() does not end with "0".
                    if (!ph2.j.f.a(initFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                        e_2.P3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.f = new bk2(settingManager);
                    }
                } catch (RemoteException initException) {
                    e_2.w3("MobileAdsSettingManager initialization failed", initException);
                }
            }
        }
        ShimmerFrameLayout container =
                (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        // The shimmer starts only if its animator exists, is idle and the drawable is attached to a
        // view. Otherwise start would have no effect or would restart it.
        container.startShimmer();
        // The splash always moves on to MainActivity after 3000 ms, whether or not SDK setup has
        // finished, unless the screen is destroyed first. finish() keeps it out of the back stack.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent me = new Intent(SplashscreenActivity.this, MainActivity.class);
                startActivity(me);
                finish();
            }
        }, 3000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, which cancels the delayed start of
        // MainActivity.
        handler.removeCallbacksAndMessages(null);
    }


}
