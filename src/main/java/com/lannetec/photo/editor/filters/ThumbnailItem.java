package com.lannetec.photo.editor.filters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * A filter preset with its thumbnail image.
 */
public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;
}
