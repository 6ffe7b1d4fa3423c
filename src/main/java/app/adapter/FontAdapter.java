/*
 * Lists font files from the app assets and draws each row's label in that row's own typeface,
 * loaded from "fonts/" plus the name. Tapping a row hands the same file name to the
 * FontSelectListener through a FontClickListener, which reads fontNames and listener from this
 * adapter's public fields at tap time.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetec.photo.editor.R;

public class FontAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public String[] fontNames;
    public Context context;
    public FontSelectListener listener;

    public FontAdapter(Context ctx, String[] fontNames, FontSelectListener listener) {
        this.inflater = LayoutInflater.from(ctx);
        this.fontNames = fontNames;
        this.context = ctx;
        this.listener = listener;
    }


    public interface FontSelectListener {
        void onFontSelected(String fontName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.font_item, parent, false);
        return new FontViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rcHolder, int position) {
        FontViewHolder holder = (FontViewHolder) rcHolder;

        // The typeface is rebuilt from assets on every bind rather than cached; for example, the
        // name "a.ttf" resolves to "fonts/a.ttf". A name with no matching asset makes
        // createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames[position]);

        // No text is set here, so the row shows whatever text the font_item layout gives the
        // label, only in the new typeface.
        holder.label.setTypeface(typeface);
        holder.label.setOnClickListener(new FontClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.textFont);
        }

    }

}
