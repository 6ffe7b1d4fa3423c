/*
 * Runs the main screen's selected action once the interstitial is closed or fails to load, so a
 * missing ad never blocks the action. The other callbacks are empty.
 */
package app.listener;

import com.google.android.gms.ads.AdListener;
import com.lannetec.photo.editor.activity.MainActivity;

/**
 * 广告回调后启动选定的操作
 */
public class MainActivityAdListener extends AdListener {

    public final MainActivity mainActivity;

    public MainActivityAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        mainActivity.startSelectedAction();
    }

    @Override
    public void onAdClosed() {
        mainActivity.startSelectedAction();
    }
    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLoaded() {

    }

}
