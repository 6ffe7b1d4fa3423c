/*
 * Two static lists shared across the app: the thumbnails as they were added, and the processed
 * ones. clearThumbnails empties both together.
 */
package com.lannetec.photo.editor.filters;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter thumbnails, as added and once filtered.
 */
public class ThumbnailsManager {
    public static final List<ThumbnailItem> thumbnails = new ArrayList<>();
    public static final List<ThumbnailItem> processedThumbnails = new ArrayList<>();

    public static void clearThumbnails() {
        thumbnails.clear();
        processedThumbnails.clear();
    }
}
