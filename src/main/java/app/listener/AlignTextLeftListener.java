/*
 * Aligns the input text to the start edge and stores 0 at index 0 of the gravity holder. Center
 * stores 1 and right stores 2, and the add-text listeners read that slot as the alignment.
 */
package app.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 左对齐文字
 */
public class AlignTextLeftListener implements View.OnClickListener {
    public final EditText textInput;
    public final int[] gravityHolder;
    public final EditActivity editActivity;

    public AlignTextLeftListener(EditActivity editActivity, EditText textInput, int[] gravityHolder) {
        this.editActivity = editActivity;
        this.textInput = textInput;
        this.gravityHolder = gravityHolder;
    }

    @Override
    public void onClick(View v) {
        textInput.setGravity(Gravity.START);
        gravityHolder[0] = 0;
    }
}
