/*
 * Opens the saved-image screen for a tapped creation. It takes the file at its stored position
 * from the adapter's array and passes only the file name and the source tag "MyCreationActivity"
 * as extras. SavedActivity is then started for a result with request code 300 from the hosting
 * activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.lannetec.photo.editor.activity.MyCreationActivity;
import com.lannetec.photo.editor.activity.SavedActivity;

import java.io.File;

public class CreationClickListener implements View.OnClickListener {

    public final CreationAdapter adapter;
    public final int position;

    public CreationClickListener(CreationAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        File file = adapter.files[position];
        // the callback is the hosting MyCreationActivity
        MyCreationActivity activity = (MyCreationActivity) adapter.listener;
        Intent intent = new Intent(activity, SavedActivity.class);
        intent.putExtra("file", file.getName());
        intent.putExtra("from", "MyCreationActivity");
        // The hosting activity receives the result in its onActivityResult and can tell this
        // return apart by request code 300.
        activity.startActivityForResult(intent, 300);
    }

}
