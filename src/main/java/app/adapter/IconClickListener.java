/*
 * Forwards a tap on an icon row to the adapter's callback, passing the name at the bound position
 * together with the adapter's current icon folder.
 */
package app.adapter;

import android.view.View;

public class IconClickListener implements View.OnClickListener {

    public final IconAdapter adapter;
    public final int position;

    public IconClickListener(IconAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onIconSelected(adapter.iconNames[position], adapter.iconFolder);
    }

}
