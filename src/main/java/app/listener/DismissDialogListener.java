/*
 * Dismisses the given dialog on click. The edit activity reference is kept in a field but never
 * read here.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 关闭对话框
 */
public class DismissDialogListener implements View.OnClickListener {
    public final EditActivity editActivity;
    public final Dialog dialog;

    public DismissDialogListener(EditActivity editActivity, Dialog dialog) {
        this.editActivity = editActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
