package com.lannetec.photo.editor.sticker;

import android.view.MotionEvent;

/**
 * What a sticker icon does when the finger goes down on it, moves, and comes up.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
