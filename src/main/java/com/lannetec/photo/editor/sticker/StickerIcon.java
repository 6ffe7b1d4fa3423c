package com.lannetec.photo.editor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn at one corner of the current sticker: 0 top left, 1 top right, 2 bottom left,
 * 3 bottom right.
 */
public class StickerIcon {
    public final Drawable drawable;
    /**
     * Indexes the pairs from getCorners: x at corner*2, y at corner*2+1.
     */
    public final int corner;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }

    /**
     * radius is half the side. For example, 12 at (100, 50) gives bounds 88, 38 to 112, 62.
     */
    public void draw(Canvas canvas, float x, float y, float radius) {
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }
}
