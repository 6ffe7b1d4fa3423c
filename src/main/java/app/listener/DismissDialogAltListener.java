/*
 * Closes the given dialog when the view is clicked. The edit activity reference is stored but not
 * used.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 关闭对话框
 */
public class DismissDialogAltListener implements View.OnClickListener {
    public final EditActivity editActivity;
    public final Dialog dialog;

    public DismissDialogAltListener(EditActivity editActivity, Dialog dialog) {
        this.editActivity = editActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
