/*
 * Forwards a tap on a glitter row to the adapter's callback, passing the bare name at the position
 * captured when the row was bound.
 */
package app.adapter;

import android.view.View;

public class GlitchClickListener implements View.OnClickListener {

    public final GlitchAdapter adapter;
    public final int position;

    public GlitchClickListener(GlitchAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onGlitchSelected(adapter.glitchNames[position]);
    }

}
