/*
 * Applies a freehand crop. The traced outline points are filled as a blurred mask on a
 * screen-sized bitmap, and the photo is drawn through that mask so only the outlined area remains.
 * The result is shown at once, and CropFinishTask is queued to snapshot it and return to the
 * editor. With no traced points, a snackbar asks the user to crop.
 */
package app.listener;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.TextView;

import app.util.CropPathHolder;
import com.lannetec.photo.editor.R;
import com.lannetec.photo.editor.activity.CropActivity;
import com.google.android.material.snackbar.Snackbar;

public class CropApplyListener implements View.OnClickListener {

    public final CropActivity cropActivity;

    public CropApplyListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        // With an empty point list there is no outline to mask, so only the snackbar branch runs.
        if (CropPathHolder.points.size() != 0) {
            // The output is screen-sized, and the photo is drawn at 0,0, so the points are taken
            // as screen coordinates matching the photo's placement.
            Bitmap output = Bitmap.createBitmap(cropActivity.screenWidth, cropActivity.screenHeight, cropActivity.bitmap.getConfig());
            Canvas canvas = new Canvas(output);
            float radius = 40;
            final Paint paint = new Paint();
            // A 40-pixel normal blur feathers the mask edge, so the cut-out fades out instead of
            // ending sharply.
            BlurMaskFilter maskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
            paint.setMaskFilter(maskFilter);
            paint.setAntiAlias(true);
            Path path = new Path();
            // The path starts at the first traced point, so the cut-out follows the outline alone.
            path.moveTo(CropPathHolder.points.get(0).x, CropPathHolder.points.get(0).y);
            // The loop starts at index 0, so the first point is added again after the moveTo; the
            // path is not explicitly closed.
            for (int i = 0; i < CropPathHolder.points.size(); i++) {
                path.lineTo(CropPathHolder.points.get(i).x, CropPathHolder.points.get(i).y);
            }
            // With the paint's default fill style, the open outline is filled as if closed, giving
            // an opaque mask with a soft edge.
            canvas.drawPath(path, paint);
            // SRC_IN keeps source pixels only where the mask already has alpha, scaled by that
            // alpha, so the photo drawn next appears only inside the outline.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cropActivity.bitmap, 0, 0, paint);
            cropActivity.imageView.setImageBitmap(output);
            // The progress dialog is stored on the activity so CropFinishTask can dismiss it.
            cropActivity.progressDialog = ProgressDialog.show(cropActivity, "Please Wait", "Image is saving");
            final android.os.Handler handler = new android.os.Handler();
            // The Handler is tied to the calling thread's looper, so the finish task runs on the
            // main thread about 100 ms after this click returns.
            handler.postDelayed(new CropFinishTask(cropActivity), 100);

        } else {
            Snackbar snackbar = Snackbar.make(cropActivity.rootLayout, "Please Crop it", Snackbar.LENGTH_SHORT);
            View snackbarView = snackbar.getView();
            // The snackbar's own text view is looked up so its message can be drawn in white.
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }
}
