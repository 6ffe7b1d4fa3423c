/*
 * A sticker sized by its drawable's intrinsic size, with the bounds set once at construction so
 * the drawable fills the sticker's own box from (0, 0).
 */
package com.lannetec.photo.editor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker that shows a drawable at its own size.
 */
public class DrawableSticker extends Sticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // A drawable without an intrinsic size reports -1 for it, which gives an empty box.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawable.draw(canvas);
    }
}
