package com.lannetec.photo.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A sticker of text, laid out with its paint and alignment; {@code textInfo} records how it was
 * made.
 */
public class TextOverlayItem extends Sticker {
    public String text = "";
    public String textInfo = "";
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout layout;

    public TextOverlayItem(Context context) {
        // 32 sp in pixels, so it follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                context.getResources().getDisplayMetrics()));
        // Builds the layout at once, because getWidth and getHeight read it.
        resizeText();
    }

    /**
     * Lays the text out again, as wide as its widest line, so the sticker takes the text's size.
     */
    public void resizeText() {
        // Call after changing text, textPaint or alignment, since size and drawing use the built
        // layout. The width is the widest line rounded up, and at least 1 for empty text.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, width))
                .setAlignment(alignment).build();
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        layout.draw(canvas);
    }
}
