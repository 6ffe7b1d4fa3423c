/*
 * Each click builds and shows a new color-wheel dialog for the text field. The dialog starts on a
 * red resource color and uses the flower wheel style. Both live wheel changes and OK store the
 * color at index 0 of a shared holder and apply it to the field.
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
public class ColorPickerDialogOnClickListener implements View.OnClickListener {
    /**
     * One-element holder for the chosen text color, written on every wheel change and again on OK.
     */
    public final int[] colorValues;
    /**
     * The field whose hint or text color follows the picked color.
     */
    public final EditText hintText;
    public final EditActivity editActivity;

    public ColorPickerDialogOnClickListener(EditActivity editActivity, int[] colorValues, EditText hintText) {
        this.editActivity = editActivity;
        this.colorValues = colorValues;
        this.hintText = hintText;

    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder colorChooserDialog = new ColorPickerDialogBuilder(editActivity);
        colorChooserDialog.builder.setTitle(editActivity.getResources().getString(R.string.choos_color));
        int color = editActivity.getResources().getColor(R.color.red_e73a3d);
        // Seeds the wheel with the red resource color each time, regardless of any earlier choice.
        colorChooserDialog.initialColor[0] = color;
        ColorWheelRenderer colorWheelRenderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorChooserDialog.colorPickerView
                .setRenderer(colorWheelRenderer);
        colorChooserDialog.colorPickerView.setDensity(12);
        // Fires while the wheel moves, so the field and the holder track the color before the
        // dialog closes.
        OnColorChangedListener onColorChangedListener = new OnColorChangedListener() {

            @Override
            public void onColorChanged(int newColor) {
                colorValues[0] = newColor;
                // If the field is empty, only the hint is visible, so the hint is recolored.
                // Otherwise the typed text takes the color.
                if (hintText.getText().toString().equals("")) {
                    hintText.setHintTextColor(newColor);
                } else {
                    hintText.setTextColor(newColor);
                }
            }
        };
        colorChooserDialog.colorPickerView.addOnColorChangedListener(onColorChangedListener);

        String ok = editActivity.getResources().getString(R.string.ok);
        // OK dismisses the dialog, then stores the chosen color and applies it with the same
        // hint-or-text rule.
        ColorPickerClickListener colorDialogCallback =  new ColorPickerClickListener() {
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
        // The positive button is a wrapper around the builder and this callback.
        colorChooserDialog.builder.setPositiveButton(ok, new PositiveButtonClickListener(colorChooserDialog, colorDialogCallback));
        String cancel = editActivity.getResources().getString(R.string.cancel);
        // Cancel is a no-op, so the color last set by the wheel stays in the holder and on the
        // field.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        colorChooserDialog.builder.setNegativeButton(cancel, cancelListener);
        colorChooserDialog.build().show();
    }
}
