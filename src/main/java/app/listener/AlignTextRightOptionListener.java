/*
 * Moves the input text to the end edge and writes 2 into the one-element gravity holder. Left
 * writes 0 and center writes 1, and the add-text listeners later pass index 0 on as the alignment.
 */
package app.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 右对齐文字
 */
public class AlignTextRightOptionListener implements View.OnClickListener {

    public final EditText textInput;
    public final int[] gravityHolder;
    public final EditActivity editActivity;

    public AlignTextRightOptionListener(EditActivity editActivity, EditText textInput, int[] gravityHolder) {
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
