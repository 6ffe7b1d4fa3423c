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

public class MenuAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public String[] menuNames;
    public Context context;
    public MenuCallback listener;

    public MenuAdapter(Context ctx, String[] menuNames, MenuCallback listener) {
        this.inflater = LayoutInflater.from(ctx);
        this.menuNames = menuNames;
        this.context = ctx;
        this.listener = listener;
    }

    public interface MenuCallback {
        void onMenuSelected(String menuName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.main_icon_item, parent, false);
        return new MenuViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rcHolder, int position) {
        MenuViewHolder holder = (MenuViewHolder) rcHolder;
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(Uri.parse("file:///android_asset/menu/"+menuNames[position]));
        request.into(holder.image);
        // Each bind attaches a new listener carrying this position, so taps on a recycled view
        // report its current row.
        holder.image.setOnClickListener(new MenuClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return menuNames.length;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public MenuViewHolder(View itemView) {
            super(itemView);

            image=itemView.findViewById(R.id.imgIcon);
        }

    }

}
