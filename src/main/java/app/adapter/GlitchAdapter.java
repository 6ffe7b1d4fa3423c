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

public class GlitchAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public String[] glitchNames;
    public Context context;
    public GlitchCallback listener;

    public GlitchAdapter(Context ctx, String[] glitchNames, GlitchCallback listener) {
        this.inflater = LayoutInflater.from(ctx);
        this.glitchNames = glitchNames;
        this.context = ctx;
        this.listener = listener;
    }

    public interface GlitchCallback {
        void onGlitchSelected(String glitchName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.glitch_item, parent, false);
        return new GlitchViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rcHolder, int position) {
        GlitchViewHolder holder = (GlitchViewHolder) rcHolder;
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(Uri.parse("file:///android_asset/glitters/" + glitchNames[position]));
        request.into(holder.image);
        // Each bind attaches a new listener holding this position, so a recycled view reports its
        // current row.
        holder.image.setOnClickListener(new GlitchClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return glitchNames.length;
    }

    public class GlitchViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public GlitchViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imgIcon);
        }

    }

}
