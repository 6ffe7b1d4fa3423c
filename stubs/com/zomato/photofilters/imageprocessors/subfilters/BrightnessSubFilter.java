package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Replacement for the photo filter library's brightness sub-filter: adds the value to each channel.
 */
public class BrightnessSubFilter implements SubFilter {
    public final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        int[] t = Filter.table(v -> v + brightness);
        Filter.map(pixels, t, t, t);
    }
}
