package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Replacement for the photo filter library's contrast sub-filter: scales each channel's distance
 * from mid grey.
 */
public class ContrastSubFilter implements SubFilter {
    public final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        int[] t = Filter.table(v -> Math.round((v - 128) * contrast + 128));
        Filter.map(pixels, t, t, t);
    }
}
