/*
 * Aligns the input text to the end edge and stores 2 at index 0 of the gravity holder. Left stores
 * 0 and center stores 1, and the add-text listeners read that slot as the alignment.
 */
package app.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 右对齐文字
 */
public class AlignTextRightListener implements View.OnClickListener {
    public final EditText textInput;
    public final int[] gravityHolder;
    public final EditActivity editActivity;

    public AlignTextRightListener(EditActivity editActivity, EditText textInput, int[] gravityHolder) {
        this.editActivity = editActivity;
        this.textInput = textInput;
        this.gravityHolder = gravityHolder;
    }

    @Override
    public void onClick(View v) {
        textInput.setGravity(Gravity.END);
        gravityHolder[0] = 2;
    }
}
