package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Replacement for the photo filter library's thumbnail callback: told of the tapped filter.
 */
public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
