/*
 * Calls the saved screen's performAction only when the interstitial is closed. All other callbacks
 * are empty, so a failed load never runs the action here.
 */
package app.listener;

import com.google.android.gms.ads.AdListener;
import com.lannetec.photo.editor.activity.SavedActivity;

/**
 * 广告回调后执行操作
 */
public class SavedActivityAdListener extends AdListener {
    public final SavedActivity activity;

    public SavedActivityAdListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        activity.performAction();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
