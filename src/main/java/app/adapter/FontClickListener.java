/*
 * Forwards a tap on a font row to the adapter's listener, passing the font file name at the
 * position captured when the row was bound.
 */
package app.adapter;

import android.view.View;

public class FontClickListener implements View.OnClickListener {

    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFontSelected(adapter.fontNames[position]);
    }

}
