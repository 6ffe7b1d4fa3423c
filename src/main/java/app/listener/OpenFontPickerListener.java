/*
 * Shows the font list and fills it with the names found under the "fonts" asset folder, laid out
 * horizontally. Picking a font loads it as a typeface, stores its name at index 0 of the shared
 * font holder and applies it to the text field, so the add-text listeners use that font.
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
public class OpenFontPickerListener implements View.OnClickListener {
    public final EditActivity editActivity;
    public final RecyclerView recyclerView;
    public final String[] fontNames;
    public final EditText fontText;

    public OpenFontPickerListener(EditActivity editActivity, RecyclerView recyclerView, String[] fontNames, EditText fontText) {
        this.editActivity = editActivity;
        this.recyclerView = recyclerView;
        this.fontNames = fontNames;
        this.fontText = fontText;
    }

    @Override
    public void onClick(View v) {
        recyclerView.setVisibility(View.VISIBLE);
        // The asset folder is listed again on every click, so fonts added to the assets appear
        // without other changes.
        String[] files = FontListLoader.listAssets(editActivity, "fonts");
        final FontAdapter.FontSelectListener fontSelectListener = new FontAdapter.FontSelectListener() {
            @Override
            public void onFontSelected(String fontName) {
                // The name is taken as a file inside the fonts folder, so "a.ttf" is loaded from
                // "fonts/a.ttf".
                Typeface typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/" + fontName);
                // The holder stores the bare file name, not the full asset path.
                fontNames[0] = fontName;
                fontText.setTypeface(typeface);
            }
        };
        // Each click replaces the adapter stored on the editor with a new one.
        editActivity.effectAdapter = new FontAdapter(editActivity, files, fontSelectListener);
        recyclerView.setAdapter(editActivity.effectAdapter);
        // The layout manager uses the application context and horizontal scrolling; fixed size
        // tells the list its size does not change with its contents.
        recyclerView.setLayoutManager(new LinearLayoutManager(editActivity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
    }
}
