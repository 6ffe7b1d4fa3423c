/*
 * Checks that the creations list shows the images in the external Photo Editor folder, opens one
 * in SavedActivity for a result with from set to MyCreationActivity, and rebuilds itself when that
 * screen returns. The files come from SavedActivityTest.savedImage, so the count goes 0, then 2,
 * then 3.
 */
package com.lannetec.photo.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    @Test
    public void listsSavedImagesOpensOneAndReloadsOnReturn() throws IOException {
        // A new activity is built after writing two files, since the list shows what the folder
        // holds when the activity is set up.
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(0, creations.creationList.getAdapter().getItemCount());

        SavedActivityTest.savedImage("Image-5.jpg");
        SavedActivityTest.savedImage("Image-6.jpg");
        creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(2, creations.creationList.getAdapter().getItemCount());
        EditActivityTest.clickItem(creations.creationList, 1);
        ShadowActivity.IntentForResult saved = shadowOf(creations).getNextStartedActivityForResult();
        assertEquals(SavedActivity.class.getName(), saved.intent.getComponent().getClassName());
        assertEquals("MyCreationActivity", saved.intent.getStringExtra("from"));
        String name = saved.intent.getStringExtra("file");
        // Row order is not pinned, so row 1 may be either file.
        assertTrue(name.equals("Image-5.jpg") || name.equals("Image-6.jpg"));

        SavedActivityTest.savedImage("Image-7.jpg");
        // SavedActivity returns 300 on back when opened from here; on receiving it, the list must
        // reload to pick up Image-7.
        shadowOf(creations).receiveResult(saved.intent, 300, new Intent());
        assertEquals(3, creations.creationList.getAdapter().getItemCount());
    }
}
