package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad listener (no ad server here).
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
