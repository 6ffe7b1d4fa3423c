/*
 * Shows filter preview thumbnails from a list of ThumbnailItem. Each row's ImageView gets the
 * item's prebuilt bitmap, aligned to the top-start corner. Tapping a row reports that item's
 * filter to the photofilters ThumbnailCallback unless that position is already the selected one.
 * Selection is held in a static field shared by every instance of this adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetec.photo.editor.filters.ThumbnailItem;

import com.lannetec.photo.editor.R;
import com.zomato.photofilters.utils.ThumbnailCallback;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ThumbnailItem> thumbnails;
    public ThumbnailCallback listener;
    /**
     * Static, so every ThumbnailAdapter shares it and it outlives any single adapter; -1 means
     * nothing is selected yet, so the first tap always reports. A new adapter keeps the old value,
     * so tapping the previously selected position is ignored until this is reset.
     */
    public static int selectedPosition = -1;

    public ThumbnailAdapter(List<ThumbnailItem> thumbnails, ThumbnailCallback listener) {

        this.thumbnails = thumbnails;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ThumbnailItem thumbnail = thumbnails.get(position);
        ThumbnailViewHolder thumbNailHolder = (ThumbnailViewHolder) holder;
        thumbNailHolder.image.setImageBitmap(thumbnail.image);
        // FIT_START scales the bitmap to fit while keeping its aspect ratio and pins it to the
        // top-left of the view.
        thumbNailHolder.image.setScaleType(ImageView.ScaleType.FIT_START);
        // Example: tapping row 2 calls the callback and records 2, and tapping row 2 again does
        // nothing. Tapping row 3 then reports row 3's filter and records 3.
        thumbNailHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only report a thumbnail that is not already selected
                if (selectedPosition != position) {
                    listener.onThumbnailClick(thumbnail.filter);
                    // Recorded only after the callback returns, so if the callback throws, the
                    // same row can be tapped again.
                    selectedPosition = position;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context on each call, because this adapter stores
        // no context of its own.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_thumbnail_item,
                parent, false);
        return new ThumbnailViewHolder(v);
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ThumbnailViewHolder(View v) {
            super(v);

            image = (ImageView) v.findViewById(R.id.thumbnail);
        }

    }

}
