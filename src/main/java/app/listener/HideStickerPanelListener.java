/*
 * Hides the sticker list with GONE, so it stops taking layout space as well as vanishing. The
 * editor reference is stored but not used.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 隐藏面板
 */
public class HideStickerPanelListener implements View.OnClickListener {

    public final RecyclerView stickerHolderView;
    public final EditActivity editActivity;

    public HideStickerPanelListener(EditActivity editActivity, RecyclerView stickerHolderView) {
        this.editActivity = editActivity;
        this.stickerHolderView = stickerHolderView;
    }

    @Override
    public void onClick(View v) {
        stickerHolderView.setVisibility(View.GONE);
    }
}
