/*
 * Robolectric tests of the crop flow, with native graphics so that pixels are real. Setup starts
 * EditActivity on a blue test photo, clicks its custom sticker button and answers the pick request
 * 20 with a red photo. It then builds the CropActivity that the editor starts. The tests trace
 * outlines with synthetic touch events and check four things: the result code 200 and the cut-out
 * left in EditActivity.pickedBitmap, the trimmed sticker the editor adds when it gets that result,
 * the message shown on an empty trace, and the reset.
 */
package com.lannetec.photo.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.util.CropPathHolder;
import com.lannetec.photo.editor.R;
import com.lannetec.photo.editor.sticker.DrawableSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    EditActivity editor;
    Intent cropIntent;
    CropActivity crop;

    /**
     * The editor's custom sticker button, a photo picked, and the CropActivity it starts.
     */
    @Before
    public void pickPhotoInEditor() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .setData(Uri.fromFile(EditActivityTest.photoFile(Color.BLUE)));
        editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        editor.customStickerButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // This asserts that the editor's photo pick uses request code 20.
        assertEquals(20, pick.requestCode);
        Uri picked = Uri.fromFile(EditActivityTest.photoFile(Color.RED));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The editor answers the pick by starting CropActivity for a result. Its intent is kept so
        // that tests can deliver a crop result against it.
        cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
    }

    void trace(float... xy) {
        View traceView = crop.traceLayout.getChildAt(0);
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair becomes a down, the last pair an up and any pairs between them moves,
            // so two pairs make just a down and an up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            EditActivityTest.touch(traceView, action, xy[i], xy[i + 1]);
        }
    }

    @Test
    public void applyCutsOutTracedOutlineAndEditorAddsItTrimmed() {
        // The crop bitmap is stretched to the screen's width.
        assertEquals(crop.screenWidth, crop.bitmap.getWidth());
        // Left open, as a finger leaves it: the last point falls short of the first.
        trace(100, 100, 220, 100, 220, 220, 100, 220, 100, 120);
        crop.findViewById(R.id.btnApply).performClick();
        EditActivityTest.idle();

        // 200 is the result code that a successful apply sets before the activity finishes.
        assertEquals(200, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        Bitmap cut = EditActivity.pickedBitmap;
        // The outline spans 100 to 220 on both axes of the screen-sized bitmap, so 160, 160 keeps
        // the red photo, while points outside the outline are fully transparent.
        assertEquals(Color.RED, cut.getPixel(160, 160));
        assertEquals(0, Color.alpha(cut.getPixel(300, 400)));
        assertEquals(0, Color.alpha(cut.getPixel(280, 40)));
        assertEquals(0, Color.alpha(cut.getPixel(20, 22))); // between the corner and the outline

        // Delivering 200 with an empty intent makes the editor add the cut-out as its first
        // sticker.
        shadowOf(editor).receiveResult(cropIntent, 200, new Intent());
        DrawableSticker sticker = (DrawableSticker) editor.stickerView.stickers.get(0);
        Bitmap trimmed = ((BitmapDrawable) sticker.drawable).getBitmap();
        // The outline's 120 pixels plus its blur; a cut-out reaching the corner would be about 275.
        assertTrue(trimmed.getWidth() < 250 && trimmed.getWidth() > 200);
        assertTrue(trimmed.getHeight() < 250 && trimmed.getHeight() > 200);
    }

    @Test
    public void editorTrimsTransparentBorderKeepingEdgeColumnsAndRows() {
        // A 100 by 100 transparent bitmap is filled green for x 10 to 89 and y 20 to 69. That is
        // 80 columns and 50 rows, so a trim that keeps the edge columns and rows gives exactly 80
        // by 50.
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 10; x < 90; x++) {
            for (int y = 20; y < 70; y++) {
                cut.setPixel(x, y, Color.GREEN);
            }
        }
        // This is set directly, so the editor trims this bitmap rather than a traced cut-out.
        EditActivity.pickedBitmap = cut;
        shadowOf(editor).receiveResult(cropIntent, 200, new Intent());
        Bitmap trimmed = ((BitmapDrawable) ((DrawableSticker) editor.stickerView.stickers.get(0)).drawable).getBitmap();
        assertEquals(80, trimmed.getWidth());
        assertEquals(50, trimmed.getHeight());
    }

    @Test
    public void applyWithNothingTracedShowsSnackbarAndStays() {
        // No points have been traced, so apply must refuse and the activity must stay open.
        crop.findViewById(R.id.btnApply).performClick();
        EditActivityTest.idle();
        // The message is found by the snackbar's text id in the window's decor view.
        TextView message = crop.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Please Crop it", message.getText().toString());
        assertFalse(crop.isFinishing());
    }

    @Test
    public void resetClearsTheTrace() {
        View traceView = crop.traceLayout.getChildAt(0);
        trace(10, 10, 50, 50);
        // The two pairs give a down and an up, and each adds one point.
        assertEquals(2, CropPathHolder.points.size());
        crop.findViewById(R.id.btnReset).performClick();
        assertTrue(CropPathHolder.points.isEmpty());
        // Reset puts in a new trace view rather than clearing the old one.
        assertNotSame(traceView, crop.traceLayout.getChildAt(0));
    }
}
