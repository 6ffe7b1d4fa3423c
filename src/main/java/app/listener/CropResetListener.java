/*
 * Clears the shown image and calls the crop screen's updateCropLayout, so a new outline can be
 * traced.
 */
package app.listener;

import android.view.View;

import com.lannetec.photo.editor.activity.CropActivity;

public class CropResetListener implements View.OnClickListener {

    public final CropActivity cropActivity;

    @Override
    public void onClick(View v) {
        cropActivity.imageView.setImageBitmap(null);
        cropActivity.updateCropLayout();
    }

    public CropResetListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
