/*
 * Checks the home screen's routing under Robolectric. A picked photo is copied into a file that
 * the editor receives as a file Uri. The buttons open their screens whether or not an interstitial
 * is loaded. The banner's visibility follows its load listener, and back offers exit or rate.
 * Started intents are read in start order from the activity's shadow.
 */
package com.lannetec.photo.editor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lannetec.photo.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the next recorded started intent; it throws NullPointerException if nothing was
     * started.
     */
    String nextScreen() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pickedPhotoReachesEditorAsFile() throws Exception {
        home.findViewById(R.id.btnEdit).performClick();
        // btnEdit starts ACTION_PICK for a result. The result is fed back by hand with a content
        // Uri whose stream is registered as three bytes.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] image = {1, 2, 3};
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The editor gets a file Uri whose file holds exactly the picked bytes, so the content is
        // copied rather than the content Uri being passed on.
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("file", editor.getData().getScheme());
        assertArrayEquals(image, Files.readAllBytes(new File(editor.getData().getPath()).toPath()));
    }

    @Test
    public void buttonsOpenTheirScreensAfterTheInterstitial() {
        // Without a loaded interstitial the screen opens at once. With loaded set to true it still
        // opens, and isLoaded reads false afterwards.
        home.findViewById(R.id.btnMyCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), nextScreen());
        home.interstitialAd.loaded = true;
        home.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(PrivacypolicyActivity.class.getName(), nextScreen());
        assertEquals(false, home.interstitialAd.isLoaded());
    }

    @Test
    public void bannerShowsOnlyOnceLoaded() {
        // The banner stays INVISIBLE until onAdLoaded, and goes back to INVISIBLE on a load
        // failure.
        assertEquals(View.INVISIBLE, home.adView.getVisibility());
        home.adView.listener.onAdLoaded();
        assertEquals(View.VISIBLE, home.adView.getVisibility());
        home.adView.listener.onAdFailedToLoad(3);
        assertEquals(View.INVISIBLE, home.adView.getVisibility());
    }

    @Test
    public void backAsksToExitOrRate() {
        // After an idle, the negative button opens this package's store page through a market Uri.
        // The positive button finishes the activity and starts nothing.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditActivityTest.idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lannetec.photo.editor", store.getDataString());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditActivityTest.idle();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
