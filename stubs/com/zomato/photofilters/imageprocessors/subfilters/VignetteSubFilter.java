package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Replacement for the photo filter library's vignette sub-filter: darkens towards the corners, by
 * alpha / 255 at the corners.
 */
public class VignetteSubFilter implements SubFilter {
    public final int alpha;

    /**
     * This stub ignores the context, which the photo filter library uses to load its vignette
     * image; here the darkening is computed per pixel.
     */
    public VignetteSubFilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        float cx = width / 2f;
        float cy = height / 2f;
        float max = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float keep = 1f - alpha / 255f * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / max;
                int p = pixels[y * width + x];
                pixels[y * width + x] = (p & 0xff000000) | (int) (((p >> 16) & 0xff) * keep) << 16
                        | (int) (((p >> 8) & 0xff) * keep) << 8 | (int) ((p & 0xff) * keep);
            }
        }
    }
}
