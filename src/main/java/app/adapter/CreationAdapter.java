/*
 * Shows a list of saved image files in a RecyclerView. Each row inflates my_creation_item, and
 * Glide decodes the file at that position as a bitmap into the row's ImageView. A
 * CreationClickListener that holds this adapter and the position is then attached to the image.
 * The click listener reads the files array and the listener back through these public fields, so
 * both must stay set while rows can be tapped.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.lannetec.photo.editor.R;

import java.io.File;

public class CreationAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public File[] files;
    public Context context;
    public CreationCallback listener;

    public CreationAdapter(Context ctx, File[] files, CreationCallback listener) {
        this.inflater = LayoutInflater.from(ctx);
        this.files = files;
        this.context = ctx;
        this.listener = listener;
    }

    /**
     * Declares no methods; CreationClickListener casts the stored listener to MyCreationActivity,
     * so only that activity can serve as this callback.
     */
    public interface CreationCallback {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.my_creation_item, parent, false);
        return new CreationViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rcHolder, int position) {
        CreationViewHolder holder = (CreationViewHolder) rcHolder;
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        // The File at this position is handed to Glide directly, with no path building; Glide
        // loads it off the main thread and delivers the bitmap into the image view.
        request.load(files[position]);
        request.into(holder.image);
        // A fresh listener is attached on every bind and carries this bind's position, so a
        // recycled view reports the row it currently shows.
        holder.image.setOnClickListener(new CreationClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the array, so files must not be null when the
        // RecyclerView asks for it.
        return files.length;
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public CreationViewHolder(View itemView) {
            super(itemView);

            image=itemView.findViewById(R.id.imgMySavedImage);
        }

    }

}
