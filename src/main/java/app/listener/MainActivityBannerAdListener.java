/*
 * Shows the banner when an ad loads and hides it when loading fails. It uses INVISIBLE rather than
 * GONE, so the banner keeps its layout space; the error code is logged.
 */
package app.listener;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lannetec.photo.editor.activity.MainActivity;

/**
 * 按广告回调显示或隐藏横幅广告
 */
public class MainActivityBannerAdListener extends AdListener {
    public final MainActivity mainActivity;

    public MainActivityBannerAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("errorCode", "errorCode" + errorCode);
        mainActivity.adView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdLoaded() {
        mainActivity.adView.setVisibility(View.VISIBLE);
    }
}
