package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Replacement for the photo filter library's colour overlay sub-filter: adds depth times each
 * channel's factor.
 */
public class ColorOverlaySubFilter implements SubFilter {
    public final int depth;
    public final float red;
    public final float green;
    public final float blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.map(pixels, Filter.table(v -> Math.round(v + depth * red)),
                Filter.table(v -> Math.round(v + depth * green)),
                Filter.table(v -> Math.round(v + depth * blue)));
    }
}
