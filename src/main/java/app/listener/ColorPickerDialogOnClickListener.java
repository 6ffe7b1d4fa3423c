package app.listener;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lannetec.photo.editor.R;
import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 弹出颜色选择器的对话框,创建一个自定义颜色面板并在完成时通知侦听器。
 */
public class ColorPickerDialogOnClickListener implements View.OnClickListener {
    public final int[] colorValues;
    public final EditText hintText;
    public final EditActivity editActivity;

    public ColorPickerDialogOnClickListener(EditActivity editActivity, int[] colorValues, EditText hintText) {
        this.editActivity = editActivity;
        this.colorValues = colorValues;
        this.hintText = hintText;

    }

    /**
     * Opens a color wheel that shows a red color first; every change is written into slot 0 of the
     * shared array.
     */
    @Override
    public void onClick(View v) {
        c.e.a.k.c_2 colorChooserDialog = new c.e.a.k.c_2(editActivity);
        colorChooserDialog.a.setTitle(editActivity.getResources().getString(R.string.choos_color));
        int color = editActivity.getResources().getColor(R.color.red_e73a3d);
        colorChooserDialog.p[0] = color;
        c.e.a.l.c_2 colorWheelRenderer = b.b.k.r.o0(c.e.a.c_2.b_2.FLOWER);
        colorChooserDialog.c_4
                .setRenderer(colorWheelRenderer);
        // A density of 12 sets how many color samples the wheel draws.
        colorChooserDialog.c_4.setDensity(12);
        c.e.a.f_2 onColorChangedListener = new c.e.a.f_2() {

            // Fires while dragging, so the field previews the color before it is confirmed.
            @Override
            public void a(int newColor) {
                colorValues[0] = newColor;
                // An empty field only shows its hint, so the hint takes the color instead.
                if (hintText.getText().toString().equals("")) {
                    hintText.setHintTextColor(newColor);
                } else {
                    hintText.setTextColor(newColor);
                }
            }
        };
        colorChooserDialog.c_4.t.add(onColorChangedListener);

        String ok = editActivity.getResources().getString(R.string.ok);
        c.e.a.k.a_2 colorDialogCallback =  new c.e.a.k.a_2() {
            // On confirm the selected color is stored again and the dialog is closed.
            @Override
            public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                dialog.dismiss();
                colorValues[0] = selectedColor;
                if (hintText.getText().toString().equals("")) {
                    hintText.setHintTextColor(selectedColor);
                } else {
                    hintText.setTextColor(selectedColor);
                }
            }
        };
        colorChooserDialog.a.setPositiveButton(ok, new c.e.a.k.b_2(colorChooserDialog, colorDialogCallback));
        String cancel = editActivity.getResources().getString(R.string.cancel);
        // Cancel does nothing more, so colors applied while dragging are not undone.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        colorChooserDialog.a.setNegativeButton(cancel, cancelListener);
        colorChooserDialog.a().show();
    }
}
