/*
 * Confirm button of the text dialog when an existing text overlay is being changed. Non-empty
 * input goes to the edit screen with the current font, color and alignment, and the dialog then
 * closes.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lannetec.photo.editor.sticker.TextOverlayItem;
import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 确认编辑文字
 */
public class AddTextConfirmListener implements View.OnClickListener {
    public final EditText textInput;
    /**
     * The font, color and gravity arrays are one-element holders filled by other listeners, so
     * index 0 holds the latest choice when the button is clicked.
     */
    public final String[] fontNames;
    public final int[] colors;
    public final TextOverlayItem item;
    public final int[] gravities;
    public final Dialog dialog;
    public final EditActivity editActivity;


    public AddTextConfirmListener(EditActivity editActivity, EditText textInput, String[] fontNames, int[] colors, int[] gravities, TextOverlayItem item, Dialog dialog) {
        this.editActivity = editActivity;
        this.textInput = textInput;
        this.fontNames = fontNames;
        this.colors = colors;
        this.gravities = gravities;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is rejected; text made of spaces passes.
        if (!textInput.getText().toString().equals("")) {
            // Passes the "Edit" tag and the stored overlay item, where the add-text listener
            // passes "Add" and null.
            editActivity.addTextSticker(textInput.getText().toString(), fontNames[0], colors[0], gravities[0], "Edit", item);
            dialog.dismiss();
        } else {
            Toast.makeText(editActivity, "Please enter the text", Toast.LENGTH_LONG).show();
        }
    }
}
