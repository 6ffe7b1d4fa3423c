package c.e.a.k;

import android.content.DialogInterface;

/**
 * Replacement for the colour wheel picker's positive-button listener: passes the wheel's selected
 * colour to the callback.
 */
public class b_2 implements DialogInterface.OnClickListener {
    public final c_2 builder;
    public final a_2 callback;

    public b_2(c_2 builder, a_2 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.a(dialog, builder.c_4.selectedColor, builder.p);
    }
}
