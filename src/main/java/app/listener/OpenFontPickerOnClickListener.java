/*
 * Makes the font list visible and loads it with the file names from the "fonts" asset folder in a
 * horizontal row. Selecting a font builds a typeface from that asset, records the name in the
 * one-element font holder read by the add-text listeners, and applies the typeface to the text
 * field.
 */
package app.listener;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FontAdapter;
import com.lannetec.photo.editor.utils.FontListLoader;
import com.lannetec.photo.editor.activity.EditActivity;

/**
 * 打开字体选择器
 */
public class OpenFontPickerOnClickListener implements View.OnClickListener {

    public final EditActivity editActivity;
    public final RecyclerView recyclerView;
    public final String[] fontNames;
    public final EditText fontText;

    public OpenFontPickerOnClickListener(EditActivity editActivity, RecyclerView recyclerView, String[] fontNames, EditText fontText) {
        this.editActivity = editActivity;
        this.recyclerView = recyclerView;
        this.fontNames = fontNames;
        this.fontText = fontText;
    }

    @Override
    public void onClick(View v) {
        recyclerView.setVisibility(View.VISIBLE);
        // The folder is read again on each click, not cached.
        String[] files = FontListLoader.listAssets(editActivity, "fonts");
        final FontAdapter.FontSelectListener fontSelectListener = new FontAdapter.FontSelectListener() {
            @Override
            public void onFontSelected(String fontName) {
                // The asset path is "fonts/" plus the name, so "b.otf" is loaded from
                // "fonts/b.otf".
                Typeface typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/" + fontName);
                // Only the bare file name goes into the holder.
                fontNames[0] = fontName;
                fontText.setTypeface(typeface);
            }
        };
        // A new adapter is built and stored on the editor on every click, replacing the previous
        // one.
        editActivity.effectAdapter = new FontAdapter(editActivity, files, fontSelectListener);
        recyclerView.setAdapter(editActivity.effectAdapter);
        // The horizontal layout manager is built with the application context; fixed size marks
        // the list as not resizing when its contents change.
        recyclerView.setLayoutManager(new LinearLayoutManager(editActivity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
    }
}
