/*
 * Shows or hides the privacy policy screen's ad container according to whether the ad loaded,
 * logging each outcome at error level. It writes straight to the activity's public adContainer
 * field.
 */
package app.listener;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lannetec.photo.editor.activity.PrivacypolicyActivity;

public class PrivacyAdListener extends AdListener {

    public final PrivacypolicyActivity activity;

    public PrivacyAdListener(PrivacypolicyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errCode) {
        // GONE hides the container and also removes its layout space, so the screen closes up
        // around it after a failed load; the error code goes only to the log.
        activity.adContainer.setVisibility(View.GONE);
        Log.e("Ad load failed", "                " + errCode);
    }

    @Override
    public void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);
        Log.e("onAdLoaded", "         onAdLoaded       ");
    }

}
