package app.listener;

import android.util.Log;
import android.view.View;

import com.lannetec.photo.editor.activity.MainActivity;

/**
 * 按广告回调显示或隐藏横幅广告
 */
public class MainActivityBannerAdListener extends c.f.b.a.a.b_2 {
    public final MainActivity mainActivity;

    public MainActivityBannerAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }


    /**
     * Hides the banner but keeps its layout space (INVISIBLE, not GONE), so the screen does not
     * shift.
     */
    @Override
    public void b(int errorCode) {
        Log.e("errorCode", "errorCode" + errorCode);
        mainActivity.adView.setVisibility(View.INVISIBLE);
    }

    /**
     * The banner is shown only once this callback fires, so an ad that never loads stays hidden.
     */
    @Override
    public void e() {
        mainActivity.adView.setVisibility(View.VISIBLE);
    }
}
