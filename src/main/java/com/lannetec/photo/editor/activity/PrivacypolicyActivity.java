/*
 * Shows the privacy policy layout and loads a banner ad into it. adContainer is looked up before
 * the banner's listener, which receives this activity, is attached and the ad is requested.
 */
package com.lannetec.photo.editor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import app.listener.PrivacyAdListener;

import com.lannetec.photo.editor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the privacy policy, with its banner.
 */
public class PrivacypolicyActivity extends Activity {
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        adContainer = (RelativeLayout) findViewById(R.id.adContainer);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new PrivacyAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
