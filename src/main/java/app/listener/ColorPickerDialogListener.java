/*
 * Each click builds and shows a new color-wheel dialog for the text field. The dialog starts on a
 * red resource color and uses the flower wheel style. Every wheel change and the OK button write
 * the color into a shared one-element holder and recolor the field.
 */
package app.listener;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.builder.PositiveButtonClickListener;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.lannetec.photo.editor.R;
import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 弹出颜色选择器的对话框,创建一个自定义颜色面板并在完成时通知侦听器。
 */
public class ColorPickerDialogListener implements View.OnClickListener {
    public final EditActivity editActivity;
    /**
     * One-element holder for the text color. Index 0 is overwritten by every wheel change and by
     * OK.
     */
    public final int[] colorValues;
    /**
     * The field whose hint or text color follows the picked color.
     */
    public final EditText hintText;

    public ColorPickerDialogListener(EditActivity editActivity, int[] colorValues, EditText hintText) {
        this.editActivity = editActivity;
        this.colorValues = colorValues;
        this.hintText = hintText;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder colorChooserDialog = new ColorPickerDialogBuilder(editActivity);
        colorChooserDialog.builder.setTitle(editActivity.getResources().getString(R.string.choos_color));
        int color = editActivity.getResources().getColor(R.color.red_e73a3d);
        // Seeds the wheel with the red resource color each time, so the picker does not start from
        // the last chosen color.
        colorChooserDialog.initialColor[0] = color;
        ColorWheelRenderer colorWheelRenderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorChooserDialog.colorPickerView
                .setRenderer(colorWheelRenderer);
        colorChooserDialog.colorPickerView.setDensity(12);
        // Runs on each wheel movement, so the holder and the field follow the color live before OK
        // is pressed.
        OnColorChangedListener onColorChangedListener = new OnColorChangedListener() {

            @Override
            public void onColorChanged(int newColor) {
                colorValues[0] = newColor;
                // An empty field shows only its hint, so the hint is recolored. Once the user has
                // typed text, the text color changes instead.
                if (hintText.getText().toString().equals("")) {
                    hintText.setHintTextColor(newColor);
                } else {
                    hintText.setTextColor(newColor);
                }
            }
        };
        colorChooserDialog.colorPickerView.addOnColorChangedListener(onColorChangedListener);
        String okColor = editActivity.getResources().getString(R.string.ok);
        // The OK path closes the dialog, then stores the final color and recolors the field with
        // the same hint-or-text rule.
        ColorPickerClickListener colorDialogCallback = new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                dialog.dismiss();
                colorValues[0] = selectedColor;
                if (hintText.getText().toString().equals("")) {
                    hintText.setHintTextColor(selectedColor);
                } else {
                    hintText.setTextColor(selectedColor);
                }
            }
        };
        // The callback is wrapped together with the builder, and the wrapper is installed as the
        // positive button.
        colorChooserDialog.builder.setPositiveButton(okColor, new PositiveButtonClickListener(colorChooserDialog, colorDialogCallback));
        String dismiss = editActivity.getResources().getString(R.string.cancel);
        // Cancel does nothing extra, so the color last set by the wheel stays in the holder and on
        // the field.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        colorChooserDialog.builder.setNegativeButton(dismiss, cancelListener);
        colorChooserDialog.build().show();
    }

}
