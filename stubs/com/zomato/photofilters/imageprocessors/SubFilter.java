package com.zomato.photofilters.imageprocessors;

/**
 * Replacement for the photo filter library's sub-filter: changes ARGB pixels in place.
 */
public interface SubFilter {
    void process(int[] pixels, int width, int height);
}
