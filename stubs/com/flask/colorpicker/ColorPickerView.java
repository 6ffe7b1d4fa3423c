package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

import java.util.ArrayList;

/**
 * Replacement for the colour wheel picker's view: draws a wheel of colours at the given density
 * with its renderer; a touch selects the colour under the finger and tells the listeners.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {FLOWER}

    private final ArrayList<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public ColorWheelRenderer renderer;
    public int density = 10;
    public int selectedColor;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListeners.add(listener);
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
            for (OnColorChangedListener listener : colorChangedListeners) {
                listener.onColorChanged(color);
            }
        }
        return true;
    }
}
