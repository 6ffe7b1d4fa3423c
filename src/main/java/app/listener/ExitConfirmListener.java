/*
 * Exit dialog button: cancels the dialog first, then finishes the main activity.
 */
package app.listener;

import android.content.DialogInterface;

import com.lannetec.photo.editor.activity.MainActivity;

/**
 * 退出App
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;

    public ExitConfirmListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        mainActivity.finish();
    }
}
