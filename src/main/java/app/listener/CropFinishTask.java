/*
 * Finishes a crop. It renders the whole root layout into a new bitmap, hands that bitmap to the
 * editor through a static field, clears the crop view, dismisses the progress dialog and closes
 * the crop screen with result code 200.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lannetec.photo.editor.activity.CropActivity;
import com.lannetec.photo.editor.activity.EditActivity;

public class CropFinishTask implements Runnable {
    public final CropActivity cropActivity;

    public CropFinishTask(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void run() {
        View rootLayout = cropActivity.rootLayout;
        // The snapshot has the root layout's current size, so this task must run after layout,
        // which the delayed post in the apply listener provides.
        Bitmap bitmap = Bitmap.createBitmap(rootLayout.getWidth(), rootLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rootLayout.draw(canvas);
        // The bitmap is handed over through a static field instead of the returned intent, which
        // carries no extras.
        EditActivity.pickedBitmap = bitmap;
        cropActivity.imageView.setImageBitmap(null);
        cropActivity.updateCropLayout();
        cropActivity.progressDialog.dismiss();
        Intent returnIntent = new Intent();
        // The caller must check for 200; RESULT_OK is -1, so a check against RESULT_OK would not
        // match.
        cropActivity.setResult(200, returnIntent);
        cropActivity.finish();
    }
}
