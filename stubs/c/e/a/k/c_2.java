package c.e.a.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Replacement for the colour wheel picker's dialog builder: an AlertDialog builder {@code a}, the
 * initial colours {@code p} (the first one selected at start) and the wheel view {@code c_4}.
 */
public class c_2 {
    public final AlertDialog.Builder a;
    public final Integer[] p = new Integer[5];
    public final c.e.a.c_2 c_4;

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c_4 = new c.e.a.c_2(context);
    }

    public AlertDialog a() {
        if (p[0] != null) {
            c_4.selectedColor = p[0];
        }
        a.setView(c_4);
        return a.create();
    }
}
