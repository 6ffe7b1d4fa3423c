package com.lannetec.photo.editor.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn on the sticker view, placed by its matrix.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the sticker in its own coordinates, from (0, 0) to its width and height.
     */
    public abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        // save and restore stop this matrix from reaching the stickers drawn after it.
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * The corners on the view: top left, top right, bottom left, bottom right, as x, y pairs.
     */
    public float[] getCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] corners = {0, 0, w, 0, 0, h, w, h};
        // Mapped in place. For example, 100x50 shifted by (10, 20) gives (10,20), (110,20),
        // (10,70), (110,70).
        matrix.mapPoints(corners);
        return corners;
    }

    public float[] getCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // The point is mapped back into the sticker's own coordinates and tested against 0 to
        // width and 0 to height, so a turned sticker is hit by its turned box.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
