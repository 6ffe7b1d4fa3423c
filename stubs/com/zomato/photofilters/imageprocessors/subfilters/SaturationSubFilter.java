package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Replacement for the photo filter library's saturation sub-filter: moves each pixel away from its
 * grey by 1 + level (0 or less gives grey).
 */
public class SaturationSubFilter implements SubFilter {
    public final float level;

    public SaturationSubFilter(float level) {
        this.level = level;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        float s = Math.max(0f, 1f + level);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xff000000) | clamp(grey + (r - grey) * s) << 16
                    | clamp(grey + (g - grey) * s) << 8 | clamp(grey + (b - grey) * s);
        }
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
