package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.lannetec.photo.editor.R;

public class IconAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public String[] iconNames;
    public Context context;
    public IconCallback listener;
    /**
     * Subfolder under icons/ that every row shares; the constructor always overwrites it, and it
     * is passed back alongside each selected name.
     */
    public String iconFolder = "";

    public IconAdapter(Context ctx, String[] iconNames, IconCallback listener, String iconFolder) {
        this.inflater = LayoutInflater.from(ctx);
        this.iconNames = iconNames;
        this.context = ctx;
        this.listener = listener;
        this.iconFolder = iconFolder;
    }

    public interface IconCallback {
        void onIconSelected(String iconName, String iconFolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.icon_item, parent, false);
        return new IconViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rcHolder, int position) {
        IconViewHolder holder = (IconViewHolder) rcHolder;
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(Uri.parse("file:///android_asset/icons/" + iconFolder+"/"+iconNames[position]));
        request.into(holder.image);
        // A new listener holding this bind's position replaces any earlier one on the recycled
        // view.
        holder.image.setOnClickListener(new IconClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return iconNames.length;
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public IconViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imgIcon);
        }

    }

}
