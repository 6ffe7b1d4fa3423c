/*
 * Add button of the text dialog for a new text overlay. Non-empty input goes to the edit screen
 * with the chosen font, color and alignment, and the dialog then closes; empty input shows a toast
 * and leaves the dialog open.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 添加文字
 */
public class AddTextListener implements View.OnClickListener {
    public final EditText textInput;
    public final String[] fontNames;
    public final int[] colors;
    public final int[] gravities;
    public final Dialog dialog;
    public final EditActivity editActivity;


    public AddTextListener(EditActivity editActivity, EditText textInput, String[] fontNames, int[] colors, int[] gravities, Dialog dialog) {
        this.editActivity = editActivity;
        this.textInput = textInput;
        this.fontNames = fontNames;
        this.colors = colors;
        this.gravities = gravities;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!textInput.getText().toString().equals("")) {
            // Index 0 of each holder array is read only at click time, so choices made while the
            // dialog is open are used.
            editActivity.addTextSticker(textInput.getText().toString(), fontNames[0], colors[0], gravities[0], "Add", null);
            dialog.dismiss();
        } else {
            Toast.makeText(editActivity, "Please enter the text", Toast.LENGTH_LONG).show();
        }
    }

}
