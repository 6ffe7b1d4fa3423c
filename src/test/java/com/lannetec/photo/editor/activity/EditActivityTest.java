/*
 * Drives the photo editor screen under Robolectric with native graphics, so real bitmaps are
 * decoded, filtered and rendered. Before each test, openEditor writes a solid 200×150 PNG in
 * PHOTO's colour to the cache, launches EditActivity with its file Uri, and idles the main looper.
 * The helpers send synthetic touches, find views by class, and click list rows once their holders
 * are laid out. Assertions read the activity's fields directly, or read pixels of the shown or
 * saved image. Because the photo has one colour, any change at a sampled pixel shows that an edit
 * reached the bitmap.
 */
package com.lannetec.photo.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.lannetec.photo.editor.R;
import com.lannetec.photo.editor.filters.ThumbnailsManager;
import com.lannetec.photo.editor.sticker.Sticker;
import com.lannetec.photo.editor.sticker.TextOverlayItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * Opaque colour with alpha 255; tests compare whole ARGB ints against it, so any filter or
     * overlay shows up as a different int.
     */
    static final int PHOTO = Color.rgb(40, 120, 200);
    ActivityController<EditActivity> controller;
    EditActivity activity;

    /**
     * A solid photo file of the given colour, as the home screen hands it to the editor.
     */
    static File photoFile(int color) throws IOException {
        // ARGB_8888 keeps the colour exactly, and PNG is lossless and ignores the quality
        // argument, so the decoded photo matches PHOTO pixel for pixel.
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        // The file name is fixed, so calling openEditor twice in one test overwrites the same file
        // before the second launch.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Runs main-looper tasks that fall due within the next 100 ms of fake time, so posted layouts,
     * adapter binds and broadcasts complete; no real time passes.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Builds a one-pointer event whose down time and event time both equal now, with meta state 0.
     * It goes through the view's own dispatch, then returns to the pool.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A tap is a DOWN then an UP at the same point with no MOVE between them, so the view sees no
     * drag distance.
     */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Depth-first pre-order search that checks the root itself before the children, in index
     * order, and returns the first match or null. For a view that is not a ViewGroup, the loop
     * condition fails at once.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * RecyclerView binds holders only after a layout pass, so it idles first; without that,
     * findViewHolderForAdapterPosition returns null and this line throws. The second idle lets
     * work posted by the click run.
     */
    static void clickItem(RecyclerView list, int position) {
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The filter test also calls this a second time to open a fresh editor while static state from
     * the first one is still in the same JVM.
     */
    @Before
    public void openEditor() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).setData(Uri.fromFile(photoFile(PHOTO)));
        // setup() drives create, start, resume and visible, so views are attached and measured
        // before any click or touch.
        controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Samples pixel (10,10) of the bitmap that photoView shows; the cast expects the displayed
     * drawable to be a BitmapDrawable.
     */
    int photoPixel() {
        return ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap().getPixel(10, 10);
    }

    @Test
    public void filterChangesPhotoAndRemoveShowsOriginal() throws IOException {
        // The 16 processed thumbnails already exist before the filter panel opens, and the filter
        // list shows the same 16 rows.
        assertEquals(16, ThumbnailsManager.processedThumbnails.size());
        activity.filterButton.performClick();
        assertEquals(View.VISIBLE, activity.filterLayout.getVisibility());
        assertEquals(16, activity.filterList.getAdapter().getItemCount());
        // Row 3 must change the sampled pixel; any difference from PHOTO counts as the filter
        // being applied.
        clickItem(activity.filterList, 3);
        assertNotEquals(PHOTO, photoPixel());
        activity.filterRemoveButton.performClick();
        assertEquals(PHOTO, photoPixel());
        // Choosing row 3 again right after remove must apply it again rather than be skipped as
        // the current selection.
        clickItem(activity.filterList, 3);
        assertNotEquals(PHOTO, photoPixel());

        // The next editor of the same run starts with no filter selected.
        openEditor();
        activity.filterButton.performClick();
        clickItem(activity.filterList, 3);
        assertNotEquals(PHOTO, photoPixel());
    }

    @Test
    public void glitterShowsOverlayAndRemoveHidesIt() {
        // Glitch row 0 puts a bitmap overlay into glitterImage; remove hides it with GONE, not
        // INVISIBLE.
        activity.glitterButton.performClick();
        clickItem(activity.glitchList, 0);
        assertEquals(View.VISIBLE, activity.glitterImage.getVisibility());
        assertTrue(activity.glitterImage.getDrawable() instanceof BitmapDrawable);
        activity.glitchRemoveButton.performClick();
        assertEquals(View.GONE, activity.glitterImage.getVisibility());
    }

    @Test
    public void stickerIsAddedMovedFlippedZoomedAndDeleted() {
        // The sticker button first shows a category list; category 0 opens a sticker list of 2
        // items, and picking sticker 0 adds exactly one Sticker to stickerView.
        activity.stickerButton.performClick();
        clickItem(activity.mainIconList, 0);
        assertEquals(View.VISIBLE, activity.stickerListLayout.getVisibility());
        assertEquals(2, activity.stickerList.getAdapter().getItemCount());
        clickItem(activity.stickerList, 0);
        assertEquals(1, activity.stickerView.stickers.size());
        Sticker sticker = activity.stickerView.stickers.get(0);

        // A drag from the centre by (+20,+10) must move the sticker by the same amount; only x is
        // checked, within 0.01 px.
        float[] center = sticker.getCenter();
        touch(activity.stickerView, MotionEvent.ACTION_DOWN, center[0], center[1]);
        touch(activity.stickerView, MotionEvent.ACTION_MOVE, center[0] + 20, center[1] + 10);
        touch(activity.stickerView, MotionEvent.ACTION_UP, center[0] + 20, center[1] + 10);
        assertEquals(center[0] + 20, sticker.getCenter()[0], 0.01f);

        // getCorners holds four x,y pairs. A tap at the second pair flips the sticker
        // horizontally, so the new x at index 2 equals the old x at index 0.
        float[] c = sticker.getCorners();
        tap(activity.stickerView, c[2], c[3]);
        float[] flipped = sticker.getCorners();
        assertEquals(c[0], flipped[2], 0.01f);

        // Zoom drags the fourth corner (indices 6,7) outward on the line from the centre to the
        // point 2·corner − centre. For example, centre (100,100) and corner (130,120) give a
        // target of (160,140). That doubles the corner's distance from the centre, so the width
        // must double within 0.5 px.
        center = sticker.getCenter();
        float width = Math.abs(flipped[2] - flipped[0]);
        touch(activity.stickerView, MotionEvent.ACTION_DOWN, flipped[6], flipped[7]);
        touch(activity.stickerView, MotionEvent.ACTION_MOVE, 2 * flipped[6] - center[0], 2 * flipped[7] - center[1]);
        touch(activity.stickerView, MotionEvent.ACTION_UP, 2 * flipped[6] - center[0], 2 * flipped[7] - center[1]);
        float[] zoomed = sticker.getCorners();
        assertEquals(2 * width, Math.abs(zoomed[2] - zoomed[0]), 0.5f);

        // A tap at the first corner, after the zoom, removes the sticker.
        tap(activity.stickerView, zoomed[0], zoomed[1]);
        assertTrue(activity.stickerView.stickers.isEmpty());
    }

    @Test
    public void addTextRefusesEmptyTextThenAddsStyledSticker() {
        // The text button opens a dialog; Done with an empty field toasts and leaves the dialog
        // showing.
        activity.textButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imgTextDone).performClick();
        assertEquals("Please enter the text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edTextInput)).setText("Hello");
        // The font style icon fills the shared rvFontStyleColor list with fonts; row 1 must give a
        // typeface other than the default.
        dialog.findViewById(R.id.ivFontStyle).performClick();
        RecyclerView fonts = dialog.findViewById(R.id.rvFontStyleColor);
        clickItem(fonts, 1);
        // The font colour icon opens an AlertDialog holding a ColorPickerView; the idle lays it
        // out so the wheel's width and height are not zero.
        dialog.findViewById(R.id.ivFontColor).performClick();
        AlertDialog colorDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        idle();
        View wheel = find(colorDialog.getWindow().getDecorView(), ColorPickerView.class);
        // Taps the top centre of the wheel at 10% of its height; the positive button then commits
        // the colour, which the later assertion requires to be other than black.
        tap(wheel, wheel.getWidth() / 2f, wheel.getHeight() * 0.1f);
        colorDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Right alignment ends up as Layout.Alignment.ALIGN_OPPOSITE on the item.
        dialog.findViewById(R.id.ivAlighmentRight).performClick();
        dialog.findViewById(R.id.imgTextDone).performClick();

        assertFalse(dialog.isShowing());
        TextOverlayItem item = (TextOverlayItem) activity.stickerView.stickers.get(0);
        assertEquals("Hello", item.text);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, item.alignment);
        assertNotEquals(Color.BLACK, item.textPaint.getColor());
        assertNotEquals(Typeface.DEFAULT, item.textPaint.getTypeface());
        // textInfo is a comma-separated summary, and the name at fontNames[1] must appear as its
        // Font field.
        assertTrue(item.textInfo.contains(",Font:" + ((app.adapter.FontAdapter) fonts.getAdapter()).fontNames[1] + ","));
    }

    @Test
    public void tapOnTextStickerOpensFilledDialogAndDoneChangesItInPlace() {
        // The alignment argument 2 makes the reopened dialog show END gravity, that is right
        // alignment; left alignment is later recorded as Align:0.
        activity.addTextSticker("Hi", "DejaVuSans.ttf", Color.RED, 2, "Add", null);
        TextOverlayItem item = (TextOverlayItem) activity.stickerView.stickers.get(0);
        float[] center = item.getCenter();
        // A tap at the text sticker's centre reopens the text dialog, filled from the item's text,
        // colour and alignment.
        tap(activity.stickerView, center[0], center[1]);

        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edTextInput);
        assertEquals("Hi", input.getText().toString());
        assertEquals(Color.RED, input.getCurrentTextColor());
        assertEquals(Gravity.END, input.getGravity() & Gravity.END);
        input.setText("Bye");
        dialog.findViewById(R.id.ivAlighmentLeft).performClick();
        dialog.findViewById(R.id.imgTextDone).performClick();

        assertEquals(1, activity.stickerView.stickers.size());
        // Done edits the same TextOverlayItem in place: the list still has one entry and it is the
        // same object. The colour is kept, and textInfo is rebuilt as Text, Font, Color and Align
        // fields.
        assertSame(item, activity.stickerView.stickers.get(0));
        assertEquals("Bye", item.text);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, item.alignment);
        assertEquals(Color.RED, item.textPaint.getColor());
        assertEquals("Text:Bye,Font:DejaVuSans.ttf,Color:" + Color.RED + ",Align:0", item.textInfo);
    }

    @Test
    public void saveAfterInterstitialWritesRenderedImageAndOpensSavedScreen() throws IOException {
        // The first save must fail with the image_not_saved toast and keep the editor running;
        // deleting the blocker lets the second save succeed.
        File blocked = new File(Environment.getExternalStorageDirectory(), "Photo Editor");
        assertTrue(blocked.createNewFile()); // a plain file where the app folder goes
        activity.saveButton.performClick();
        assertEquals(activity.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(blocked.delete());
        // The glitter from row 0 and sticker 1 of category 1 give the saved image an overlay and a
        // sticker whose centre pixel is checked for a known colour.
        activity.glitterButton.performClick();
        clickItem(activity.glitchList, 0);
        activity.stickerButton.performClick();
        clickItem(activity.mainIconList, 1);
        clickItem(activity.stickerList, 1);
        float[] center = activity.stickerView.stickers.get(0).getCenter();
        // With the interstitial marked loaded, save goes through the ad path, yet the file is
        // written and SavedActivity is started before the click returns.
        activity.interstitialAd.loaded = true;
        activity.saveButton.performClick();

        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        // The file extra is a bare name inside the Photo Editor folder under external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "Photo Editor/" + saved.getStringExtra("file"));
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        // The saved image has backLayout's width, so it is rendered at the size of that view
        // rather than the photo's 200 px.
        assertEquals(activity.backLayout.getWidth(), image.getWidth());
        // View coordinates of the sticker centre map straight to file pixels, because the render
        // is at view size.
        int stickerPixel = image.getPixel((int) center[0], (int) center[1]);
        // The file is a JPEG, which may move each channel by a level or two.
        assertEquals(90, Color.red(stickerPixel), 2);
        assertEquals(200, Color.green(stickerPixel), 2);
        assertEquals(60, Color.blue(stickerPixel), 2);
        // A pixel at the left edge, half way down, lies under the glitter. It must differ from
        // PHOTO yet stay fully opaque, so the overlay is blended onto the photo.
        int photoUnderGlitter = image.getPixel(10, image.getHeight() / 2);
        assertNotEquals(PHOTO, photoUnderGlitter);
        assertEquals(255, Color.alpha(photoUnderGlitter));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesOpenPanelBeforeLeaving() {
        // Each back press first closes whatever is open: the sticker list together with the bottom
        // panel, then the filter panel. Only a back press with nothing open finishes the activity.
        activity.stickerButton.performClick();
        clickItem(activity.mainIconList, 0);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.stickerListLayout.getVisibility());
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        activity.filterButton.performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, activity.filterLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsAddedOnConnectAndRemovedOnDisconnect() {
        // After setup the banner is the only child of adContainer. A null active network followed
        // by a CONNECTIVITY_ACTION broadcast removes it. After destroy, no receiver for that
        // action is left registered with the application.
        assertEquals(1, activity.adContainer.getChildCount());
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(0, activity.adContainer.getChildCount());
        controller.destroy();
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
    }
}
