/*
 * Checks the splash screen's timing and one-time set-up. After create, yj2.c().c_4 is true.
 * Nothing is started at 2999 ms of fake time, while at 3000 ms MainActivity is started and the
 * splash finishes. The started intent then brings up a working home screen, and a second
 * SplashscreenActivity create must leave yj2.c().b_4 as the same object.
 */
package com.lannetec.photo.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import c.f.b.a.g.a.ti2;
import c.f.b.a.g.a.yj2;
import com.lannetec.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does: the launcher activity named in the manifest, on to the home
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashscreenActivityTest {

    @Test
    public void launcherSetsUpAdsOnceAndOpensHomeAfterThreeSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException at once if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).create().get();
        assertTrue(yj2.c().c_4);
        ti2 service = yj2.c().b_4;
        // Idling 2999 ms and then 1 ms pins the delay at exactly 3000 ms: one millisecond short
        // starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(2999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(home.findViewById(R.id.btnEdit));

        // b_4 is compared by identity with the value read after the first create, so the second
        // splash must not replace it.
        Robolectric.buildActivity(SplashscreenActivity.class).create();
        assertSame(service, yj2.c().b_4);
    }
}
