package com.flask.colorpicker;

/**
 * Replacement for the colour wheel picker's listener: told of each colour picked on the wheel.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
