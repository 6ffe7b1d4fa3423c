/*
 * Shows a saved image file and lets the user share it to chosen apps, delete it or leave, showing
 * a loaded interstitial ad first when there is one. Every button, the home item and the back key
 * store a keyword in action and call runActionWithAd, which either shows the interstitial or calls
 * performAction at once. performAction reads action to pick a branch; a successful delete and the
 * back case end in returnToCaller, which picks where to go from the "from" extra. A connectivity
 * receiver, registered in onCreate and unregistered in onDestroy, drives the banner through
 * onNetworkConnected and onNetworkDisconnected.
 */
package com.lannetec.photo.editor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.listener.SavedActivityAdListener;
import com.lannetec.photo.editor.utils.FontListLoader;

import com.lannetec.photo.editor.R;
import com.lannetec.photo.editor.utils.NetworkStateReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Objects;

/**
 * Saved Activity which show the saved bitmap
 */
public class SavedActivity extends Activity implements NetworkStateReceiver.NetworkListener {
    public ImageView savedImageView;
    public RelativeLayout adContainer;
    public ImageView backButton;
    public RelativeLayout facebookButton;
    public RelativeLayout whatsappButton;
    public RelativeLayout instagramButton;
    public RelativeLayout shareButton;
    public RelativeLayout deleteButton;
    public File imageFile;
    public InterstitialAd interstitialAd;
    /**
     * Holds the keyword of the last tapped control; these strings must match those tested in
     * performAction exactly, and the initial empty value or any unmatched one falls through to
     * returnToCaller.
     */
    public String action = "";

    public NetworkStateReceiver networkReceiver;
    public AdView adView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().
                build());
        adContainer = (RelativeLayout) findViewById(R.id.rlmAdView);
        savedImageView = (ImageView) findViewById(R.id.imgSavedImage);
        facebookButton = (RelativeLayout) findViewById(R.id.facebook);
        whatsappButton = (RelativeLayout) findViewById(R.id.whatup);
        instagramButton = (RelativeLayout) findViewById(R.id.instalgram);
        shareButton = (RelativeLayout) findViewById(R.id.share);
        deleteButton = (RelativeLayout) findViewById(R.id.rldelete);
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                action = "back";
                runActionWithAd();
            }
        });

        // The interstitial is only created and requested when the network is up at creation;
        // otherwise interstitialAd stays null for the life of this screen and every action runs at
        // once.
        if (FontListLoader.isNetworkAvailable(this)) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial_Ad));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // The listener is given this activity, so it can reach the stored action and the
            // public performAction after the ad is shown; runActionWithAd does not call
            // performAction itself in that case.
            interstitialAd.setAdListener(new SavedActivityAdListener(this));

        }
        networkReceiver = new NetworkStateReceiver();
        // The listener is added before notifyState runs, so this activity is already in the list
        // during that call.
        networkReceiver.listeners.add(this);
        networkReceiver.notifyState(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The caller must pass the "file" extra: a null child name makes the File constructor
        // throw NullPointerException. The path is the external storage root, then a folder named
        // after app_name, then that file name.
        String filename = getIntent().getStringExtra("file");
        File d = new File(Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.app_name));
        imageFile = new File(d, filename);
        // If the file is missing the image view stays empty, but the buttons still act on the same
        // imageFile path.
        if (imageFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getPath());
            savedImageView.setImageBitmap(myBitmap);
        }
        facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                action = "facebook";
                runActionWithAd();
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                action = "whatup";
                runActionWithAd();
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                action = "instalgram";
                runActionWithAd();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                action = "share";
                runActionWithAd();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                action = "delete";
                runActionWithAd();
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            action = "back";
            runActionWithAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key goes through the same ad path instead of super.onBackPressed, so leaving is
     * decided by returnToCaller.
     */
    public void onBackPressed() {
        action = "back";
        runActionWithAd();
    }

    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(networkReceiver);
    }

    public void showToast(String mesage) {
        Toast toast = Toast.makeText(this, mesage, Toast.LENGTH_LONG);
        toast.show();
    }

    public void performAction() {
        // The facebook, whatup and instalgram branches each need a network connection, then probe
        // the package with getPackageInfo, where NameNotFoundException means not installed; either
        // failure shows a toast and the screen stays open.
        if (action.equals("facebook")) {
            if (FontListLoader.isNetworkAvailable(this)) {
                boolean installed = false;
                PackageManager pm = getPackageManager();
                try {
                    pm.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (installed) {
                    Uri uri = Uri.fromFile(imageFile);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/jpeg");
                    startActivity(Intent.createChooser(shareIntent, "Share Picture"));
                } else {
                    showToast(getString(R.string.app_not_found));
                }
            } else {
                showToast(getString(R.string.no_internet));
            }
        } else if (action.equals("whatup")) {
            if (FontListLoader.isNetworkAvailable(this)) {
                boolean b = false;
                PackageManager pm = getPackageManager();
                try {
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    b = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (b) {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Make more pics with app link \n https://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                    startActivity(Intent.createChooser(shareIntent, "Select"));
                } else {
                    showToast(getString(R.string.app_not_found));
                }
            } else {
                showToast(getString(R.string.no_internet));
            }
        } else if (action.equals("instalgram")) {
            if (FontListLoader.isNetworkAvailable(this)) {
                boolean b = false;
                PackageManager pm = getPackageManager();
                try {
                    pm.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
                    b = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (b) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.instagram.android");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imageFile.getPath())));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "test");
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share image File"));
                } else {
                    showToast(getString(R.string.app_not_found));
                }
            } else {
                showToast(getString(R.string.no_internet));
            }
        } else if (action.equals("share")) {
            // The general share has no network or package check and offers any app that accepts
            // image/jpeg.
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Make more pics with app link \n https://play.google.com/store/apps/details?id=" + getPackageName());
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imageFile.getPath())));
            sharingIntent.setType("image/jpeg");
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, "send"));
        } else if (action.equals("delete")) {
            File toDelete = new File(imageFile.getPath());
            // If the file is already gone nothing happens, with no toast and the screen left open;
            // only a successful delete leaves the screen.
            if (toDelete.exists()) {
                boolean isDeleted = toDelete.delete();
                if (isDeleted) {
                    returnToCaller();
                } else {
                    Toast.makeText(this, getString(R.string.image_not_delete), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Reached for "back" and for any value not matched above, including the initial empty
            // string.
            returnToCaller();
        }
    }

    public void returnToCaller() {
        String from = getIntent().getStringExtra("from");
        // Objects.equals tolerates a missing "from" extra; that case, like any other value, takes
        // the branch that opens MainActivity.
        if (Objects.equals(from, "MyCreationActivity")) {
            Intent returnIntent = new Intent();
            // Result code 300 with an empty intent is what a caller started for result receives.
            setResult(300, returnIntent);
        } else {
            // CLEAR_TOP brings an existing MainActivity to the front and closes activities above
            // it instead of stacking a new copy.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Runs in both branches, so this screen always closes once a return target is chosen.
        finish();
    }

    public void runActionWithAd() {
        // the interstitial only exists when the network was available at start
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else performAction();
    }

    @Override
    public void onNetworkConnected() {
        // Each call builds a new AdView and appends it to the container; onNetworkDisconnected
        // removes them all again.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width to density-independent pixels for the adaptive size, for
        // example 1080 px at density 2.625 gives 411.43, truncated by the cast to 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    @Override
    public void onNetworkDisconnected() {
        // Removes the banner views but leaves the container visible and adView still pointing at
        // the last banner.
        adContainer.removeAllViews();
    }
}
