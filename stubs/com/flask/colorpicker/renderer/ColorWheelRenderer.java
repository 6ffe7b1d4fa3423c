package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Replacement for the colour wheel picker's flower renderer: {@code density} rings of dots, the
 * hue turning round the wheel and the saturation growing outwards; white in the middle.
 */
public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, int width, int height, int density) {
        float radius = Math.min(width, height) / 2f;
        float step = radius / (density + 0.5f);
        for (int ring = 0; ring <= density; ring++) {
            int dots = Math.max(1, ring * 6);
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                float x = width / 2f + (float) (Math.cos(angle) * ring * step);
                float y = height / 2f + (float) (Math.sin(angle) * ring * step);
                paint.setColor(colorOf(ring, dot, dots, density));
                canvas.drawCircle(x, y, step / 2, paint);
            }
        }
    }

    /**
     * The colour of the dot under (x, y), or null outside the wheel.
     */
    public Integer colorAt(float x, float y, int width, int height, int density) {
        float radius = Math.min(width, height) / 2f;
        float step = radius / (density + 0.5f);
        double dx = x - width / 2f;
        double dy = y - height / 2f;
        int ring = (int) Math.round(Math.hypot(dx, dy) / step);
        if (ring > density) {
            return null;
        }
        int dots = Math.max(1, ring * 6);
        double angle = (Math.atan2(dy, dx) + 2 * Math.PI) % (2 * Math.PI);
        return colorOf(ring, (int) Math.round(angle * dots / (2 * Math.PI)) % dots, dots, density);
    }

    private static int colorOf(int ring, int dot, int dots, int density) {
        return Color.HSVToColor(new float[]{360f * dot / dots, (float) ring / density, 1f});
    }
}
