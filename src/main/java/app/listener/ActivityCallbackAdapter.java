/*
 * Forwards each icon selection from the icon adapter's callback to the edit screen's icon
 * listener, passing the icon name and folder through unchanged.
 */
package app.listener;

import app.adapter.IconAdapter;
import com.lannetec.photo.editor.activity.EditActivity.EditIconListener;

/**
 * 从活动侦听器的回调
 */
public class ActivityCallbackAdapter implements IconAdapter.IconCallback {

    public final EditIconListener callback;

    public ActivityCallbackAdapter(EditIconListener callback) {
        this.callback = callback;
    }

    @Override
    public void onIconSelected(String iconName, String iconFolder) {
        callback.onIconSelected(iconName, iconFolder);
    }
}
