package com.lannetec.photo.editor.filters;

import android.graphics.Bitmap;

/**
 * A filter preset with its thumbnail image.
 */
public class ThumbnailItem {
    public Bitmap image;
    public c.i.a.d.a_2 filter;
}
