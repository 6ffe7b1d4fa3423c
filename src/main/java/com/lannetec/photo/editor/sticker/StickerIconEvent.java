package com.lannetec.photo.editor.sticker;

import android.view.MotionEvent;

/**
 * What a sticker icon does when the finger on it moves, and comes up; nothing unless
 * the icon's event says.
 */
public interface StickerIconEvent {
    /**
     * Empty defaults, so an event overrides only the phase it acts on.
     */
    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
