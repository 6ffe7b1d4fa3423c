/*
 * Mirrors the current sticker left to right when the finger lifts off the icon.
 */
package com.lannetec.photo.editor.sticker;

import android.view.MotionEvent;

/**
 * Mirrors the current sticker left to right.
 */
public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.currentSticker;
        // preScale acts in the sticker's own coordinates, so it flips about the sticker's centre
        // and keeps its placement and turn.
        sticker.matrix.preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        stickerView.invalidate();
    }
}
