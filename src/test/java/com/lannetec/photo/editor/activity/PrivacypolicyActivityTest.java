/*
 * Checks that the privacy screen shows the privacy_policy_text string and that its banner
 * container follows the ad listener, which is called directly: VISIBLE on load and GONE on
 * failure.
 */
package com.lannetec.photo.editor.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lannetec.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacypolicyActivityTest {

    @Test
    public void showsPolicyAndItsBannerOnlyWhenLoaded() {
        PrivacypolicyActivity privacy = Robolectric.buildActivity(PrivacypolicyActivity.class).setup().get();
        TextView text = privacy.findViewById(R.id.txtPrivacy);
        assertEquals(privacy.getString(R.string.privacy_policy_text), text.getText().toString());
        AdView banner = privacy.findViewById(R.id.adView);
        banner.listener.onAdLoaded();
        assertEquals(View.VISIBLE, privacy.adContainer.getVisibility());
        banner.listener.onAdFailedToLoad(3);
        assertEquals(View.GONE, privacy.adContainer.getVisibility());
    }
}
