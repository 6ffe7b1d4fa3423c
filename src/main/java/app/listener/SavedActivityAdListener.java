package app.listener;

import com.lannetec.photo.editor.activity.SavedActivity;

/**
 * 广告回调后执行操作
 */
public class SavedActivityAdListener extends c.f.b.a.a.b_2 {
    public final SavedActivity activity;

    public SavedActivityAdListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
    }

    @Override
    public void b(int errorCode) {
    }

    /**
     * The only callback with an effect; the activity's action runs only here, and the other
     * callbacks, including the error, do nothing.
     */
    @Override
    public void a() {
        activity.performAction();
    }

    @Override
    public void f() {
    }

    @Override
    public void e() {
    }
}
