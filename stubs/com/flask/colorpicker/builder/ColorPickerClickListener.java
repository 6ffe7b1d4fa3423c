package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Replacement for the colour wheel picker's confirm callback: the selected colour and the
 * builder's colours.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
