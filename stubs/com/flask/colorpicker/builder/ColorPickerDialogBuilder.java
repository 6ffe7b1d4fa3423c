package com.flask.colorpicker.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

/**
 * Replacement for the colour wheel picker's dialog builder: an AlertDialog builder, the initial
 * colours (the first one selected at start) and the wheel view.
 */
public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final Integer[] initialColor = new Integer[5];
    public final ColorPickerView colorPickerView;

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public AlertDialog build() {
        if (initialColor[0] != null) {
            colorPickerView.selectedColor = initialColor[0];
        }
        builder.setView(colorPickerView);
        return builder.create();
    }
}
