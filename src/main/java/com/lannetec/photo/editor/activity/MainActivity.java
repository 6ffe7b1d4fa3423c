/*
 * The home screen wires up three buttons, a banner and an interstitial ad. A tap stores the
 * button's id in selectedAction and shows the interstitial when it has loaded; otherwise
 * startSelectedAction runs at once. The interstitial's listener is given this activity, and
 * startSelectedAction is public, so code holding the activity can run the saved action later.
 * Picking an image comes back through onActivityResult, which always hands EditActivity a file
 * Uri. Back asks before leaving, through a dialog whose two button listeners each receive this
 * activity. openPlayStore is static and takes the activity as its argument.
 */
package com.lannetec.photo.editor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import app.listener.ExitConfirmListener;
import app.listener.ExitConfirmRestartListener;
import app.listener.MainActivityAdListener;
import app.listener.MainActivityBannerAdListener;

import com.lannetec.photo.editor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home screen: edit a photo, my creations, privacy policy, each after the interstitial.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * This is the request code matched in onActivityResult; results for any other code are ignored
     * there.
     */
    public static final int PICK_IMAGE = 10;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * This holds the id of the last button tapped. startSelectedAction reads it, so it is set
     * before the ad is shown.
     */
    public int selectedAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnEdit).setOnClickListener(this);
        findViewById(R.id.btnMyCreation).setOnClickListener(this);
        findViewById(R.id.btnPrivacy).setOnClickListener(this);
        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new MainActivityBannerAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial_Ad));
        // Loading starts at creation, so by the first tap isLoaded may already be true.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainActivityAdListener(this));
    }

    @Override
    public void onClick(View v) {
        selectedAction = v.getId();
        // When the ad has not loaded yet, the tap still counts: its action runs straight away.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startSelectedAction();
        }
    }

    public void startSelectedAction() {
        // Ids other than the three buttons fall through every branch and do nothing.
        if (selectedAction == R.id.btnEdit) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } else if (selectedAction == R.id.btnMyCreation) {
            startActivity(new Intent(this, MyCreationActivity.class));
        } else if (selectedAction == R.id.btnPrivacy) {
            startActivity(new Intent(this, PrivacypolicyActivity.class));
        }
    }

    /**
     * Opens the editor on the picked image, as a file; a picked content Uri is copied to the cache.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request or a result without data returns without doing anything.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Any scheme other than file, such as content, has its bytes copied into one fixed cache
        // file, so EditActivity always gets a file Uri. Each pick overwrites the previous copy.
        if (!"file".equals(uri.getScheme())) {
            File copy = new File(getCacheDir(), "picked.jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, and the loop condition also stops on
                // 0.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // When the copy fails, the editor is not opened, and a partly written file may
                // stay in the cache.
                e.printStackTrace();
                return;
            }
            uri = Uri.fromFile(copy);
        }
        startActivity(new Intent(this, EditActivity.class).setData(uri));
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new ExitConfirmListener(this))
                .setNegativeButton(R.string.rate_us, new ExitConfirmRestartListener(this))
                .show();
    }

    /**
     * Opens this app's page in the store app, or on the web when no store app takes it.
     */
    public static void openPlayStore(MainActivity activity) {
        String packageName = activity.getPackageName();
        try {
            // If no app handles the market scheme, startActivity throws ActivityNotFoundException
            // and the web address is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
