/*
 * When the finger lifts off this icon, the current sticker is removed from the view, which also
 * clears the selection.
 */
package com.lannetec.photo.editor.sticker;

import android.view.MotionEvent;

/**
 * Removes the current sticker.
 */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.remove(stickerView.currentSticker);
    }
}
