/*
 * Dialog button that cancels the dialog, then calls MainActivity's static openPlayStore with this
 * activity. Unlike the exit listener, it leaves the activity running.
 */
package app.listener;

import android.content.DialogInterface;

import com.lannetec.photo.editor.activity.MainActivity;

/**
 * 打开应用商店
 */
public class ExitConfirmRestartListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;

    public ExitConfirmRestartListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        MainActivity.openPlayStore(mainActivity);
    }
}
