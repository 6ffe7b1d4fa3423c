package c.f.b.a.d.p;

import android.util.Log;

/**
 * Stand-in for part of the mobile ads SDK's set-up (no ad server here): its log.
 */
public class e_2 {
    private static final String TAG = "Ads";

    public static void q3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void w3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void P3(String message) {
        Log.i(TAG, message);
    }
}
