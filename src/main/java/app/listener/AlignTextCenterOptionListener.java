/*
 * Centers the text in the input field and writes 1 into the shared one-element gravity holder.
 * Left writes 0 and right writes 2, and the add-text listeners later pass index 0 on.
 */
package app.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 文字居中
 */
public class AlignTextCenterOptionListener implements View.OnClickListener {

    public final EditText textInput;
    public final int[] gravityHolder;
    public final EditActivity editActivity;

    public AlignTextCenterOptionListener(EditActivity editActivity, EditText textInput, int[] gravityHolder) {
        this.editActivity = editActivity;
        this.textInput = textInput;
        this.gravityHolder = gravityHolder;
    }

    @Override
    public void onClick(View v) {
        textInput.setGravity(Gravity.CENTER);
        gravityHolder[0] = 1;
    }
}
