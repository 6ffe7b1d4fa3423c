package c.e.a.k;

import android.content.DialogInterface;

/**
 * Replacement for the colour wheel picker's confirm callback: the selected colour and the
 * builder's colours.
 */
public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
