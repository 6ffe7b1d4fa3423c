package app.listener;

import com.lannetec.photo.editor.activity.MainActivity;

/**
 * 广告回调后启动选定的操作
 */
public class MainActivityAdListener extends c.f.b.a.a.b_2 {

    public final MainActivity mainActivity;

    public MainActivityAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The selected action starts on an ad error too, so a failed ad never blocks it.
     */
    @Override
    public void b(int errorCode) {
        mainActivity.startSelectedAction();
    }

    @Override
    public void a() {
        mainActivity.startSelectedAction();
    }
    @Override
    public void d() {
    }

    @Override
    public void f() {

    }

    @Override
    public void e() {

    }

}
