package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Replacement for the colour wheel picker's positive-button listener: passes the wheel's selected
 * colour to the callback.
 */
public class PositiveButtonClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder builder;
    public final ColorPickerClickListener callback;

    public PositiveButtonClickListener(ColorPickerDialogBuilder builder, ColorPickerClickListener callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onClick(dialog, builder.colorPickerView.selectedColor, builder.initialColor);
    }
}
