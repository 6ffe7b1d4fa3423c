/*
 * Checks the saved-image screen, which shows the file named in the file extra from the Photo
 * Editor folder. Delete removes the file and goes home, and share goes through a chooser. App
 * shares require the app to be installed and a network to be up. When opened from the creations
 * list, back returns result 300. MyCreationActivityTest reuses savedImage and open.
 */
package com.lannetec.photo.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import com.lannetec.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SavedActivityTest {

    /**
     * A saved image under external storage, as the editor writes it.
     */
    static File savedImage(String name) throws IOException {
        // mkdirs returns false without error when the folder already exists, so repeated calls in
        // one run work.
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Editor");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        return file;
    }

    /**
     * The file extra is a bare name inside the folder; the from extra tells the screen which one
     * opened it.
     */
    static SavedActivity open(String file, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedActivity.class)
                .putExtra("file", file).putExtra("from", from);
        return Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
    }

    @Test
    public void showsImageAndDeleteRemovesItAndGoesHome() throws IOException {
        File file = savedImage("Image-1.jpg");
        SavedActivity saved = open(file.getName(), "EditActivity");
        assertNotNull(saved.savedImageView.getDrawable());
        saved.deleteButton.performClick();
        assertFalse(file.exists());
        // Delete starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, clearing screens above it, and
        // finishes this screen.
        Intent home = shadowOf(saved).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(saved.isFinishing());
    }

    @Test
    public void shareGoesThroughTheChooserAfterTheInterstitial() throws IOException {
        File file = savedImage("Image-2.jpg");
        SavedActivity saved = open(file.getName(), "EditActivity");
        // With the interstitial loaded, the chooser still starts at once. It wraps an ACTION_SEND
        // whose stream is the file's file Uri.
        saved.interstitialAd.loaded = true;
        saved.shareButton.performClick();
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void appSharesNeedTheAppAndANetwork() throws IOException {
        SavedActivity saved = open(savedImage("Image-3.jpg").getName(), "EditActivity");
        // After a package named com.whatsapp is installed, the WhatsApp share wraps an intent
        // aimed at that package. Instagram is not installed, so that share toasts app_not_found.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(saved.getPackageManager()).installPackage(whatsapp);
        saved.whatsappButton.performClick();
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        saved.instagramButton.performClick();
        assertEquals(saved.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());
        // With no active network, the Facebook share toasts no_internet instead of sharing.
        shadowOf(saved.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        saved.facebookButton.performClick();
        assertEquals(saved.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromMyCreationsReturns300() throws IOException {
        SavedActivity saved = open(savedImage("Image-4.jpg").getName(), "MyCreationActivity");
        // Opened from MyCreationActivity, back sets result 300 and finishes the screen.
        saved.onBackPressed();
        assertEquals(300, shadowOf(saved).getResultCode());
        assertTrue(saved.isFinishing());
    }
}
