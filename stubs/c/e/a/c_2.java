package c.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Replacement for the colour wheel picker's view: draws a wheel of colours at the given density
 * with its renderer; a touch selects the colour under the finger and tells the listeners {@code t}.
 */
public class c_2 extends View {
    public enum b_2 {FLOWER}

    public final ArrayList<f_2> t = new ArrayList<>();
    public c.e.a.l.c_2 renderer;
    public int density = 10;
    public int selectedColor;

    public c_2(Context context) {
        super(context);
    }

    public void setRenderer(c.e.a.l.c_2 renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, getWidth(), getHeight(), density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer color = renderer.colorAt(event.getX(), event.getY(), getWidth(), getHeight(), density);
        if (color != null) {
            selectedColor = color;
            for (f_2 listener : t) {
                listener.a(color);
            }
        }
        return true;
    }
}
