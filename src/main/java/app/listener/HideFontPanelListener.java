/*
 * Hides the font list with GONE, so it also gives up its layout space. The open-font listeners set
 * such a list back to VISIBLE.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 隐藏字体面板
 */
public class HideFontPanelListener implements View.OnClickListener {
    public final EditActivity editActivity;
    public final RecyclerView recyclerView;

    public HideFontPanelListener(EditActivity editActivity, RecyclerView recyclerView) {
        this.editActivity = editActivity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        recyclerView.setVisibility(View.GONE);
    }
}
