package com.lannetec.photo.editor.sticker;

import android.view.MotionEvent;

/**
 * Scales and turns the current sticker about its centre as the finger moves.
 */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Only moves act; on up the sticker keeps its last scale and turn.
        stickerView.zoomAndRotateCurrentSticker(event);
    }
}
