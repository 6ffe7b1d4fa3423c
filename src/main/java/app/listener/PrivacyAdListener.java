package app.listener;

import android.util.Log;
import android.view.View;

import com.lannetec.photo.editor.activity.PrivacypolicyActivity;

/**
 * Hides the ad container on a load failure and shows it on success, so the layout never keeps
 * empty space for an absent ad.
 */
public class PrivacyAdListener extends c.f.b.a.a.b_2 {

    public final PrivacypolicyActivity activity;

    public PrivacyAdListener(PrivacypolicyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void b(int errCode) {
        activity.adContainer.setVisibility(View.GONE);
        Log.e("Ad load failed", "                " + errCode);
    }

    @Override
    public void e() {
        activity.adContainer.setVisibility(View.VISIBLE);
        Log.e("onAdLoaded", "         onAdLoaded       ");
    }

}
