/*
 * Saves the edited image when the interstitial is closed or fails to load, so saving happens
 * whether or not the ad was shown. On a failed load the error code is logged after saving. The
 * other callbacks do nothing.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 广告回调后保存图片
 */
public class EditActivityAdListener extends AdListener {
    public final EditActivity editActivity;

    public EditActivityAdListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        editActivity.saveImage();
        Log.e("errorCode", "The interstitial wasn't loaded yet." + errorCode);
    }
    @Override
    public void onAdClosed() {
        editActivity.saveImage();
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
