package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Replacement for the photo filter library's filter: an optional name and the sub-filters,
 * applied in order to the bitmap's pixels.
 */
public class Filter {
    private final ArrayList<SubFilter> subFilters = new ArrayList<>();
    private String name;

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /**
     * Filters the bitmap in place when it is mutable, else a mutable copy, and returns it.
     */
    public Bitmap processFilter(Bitmap bitmap) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        for (SubFilter subFilter : subFilters) {
            subFilter.process(pixels, width, height);
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * Maps each colour channel through the given table, or through none where it is null; alpha
     * stays.
     */
    public static void map(int[] pixels, int[] red, int[] green, int[] blue) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            pixels[i] = (p & 0xff000000) | (red == null ? r : red[r]) << 16
                    | (green == null ? g : green[g]) << 8 | (blue == null ? b : blue[b]);
        }
    }

    /**
     * A table of 256 values, each clamped to 0..255.
     */
    public static int[] table(java.util.function.IntUnaryOperator f) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = Math.max(0, Math.min(255, f.applyAsInt(v)));
        }
        return table;
    }
}
