package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Replacement for the photo filter library's tone curve sub-filter: maps all channels through the
 * rgb curve, then each channel through its own; a curve runs straight between its points, and a
 * null curve leaves its channel.
 */
public class ToneCurveSubFilter implements SubFilter {
    public final int[] rgb;
    public final int[] red;
    public final int[] green;
    public final int[] blue;

    public ToneCurveSubFilter(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
        this.rgb = curve(rgb);
        this.red = curve(red);
        this.green = curve(green);
        this.blue = curve(blue);
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.map(pixels, rgb, rgb, rgb);
        Filter.map(pixels, red, green, blue);
    }

    /**
     * Straight segments here; the library draws a smooth curve through the points.
     */
    private static int[] curve(Point[] points) {
        if (points == null) {
            return null;
        }
        return Filter.table(v -> {
            int k = 1;
            while (k < points.length - 1 && points[k].x < v) {
                k++;
            }
            Point p = points[k - 1];
            Point q = points[k];
            return Math.round(p.y + (q.y - p.y) * (v - p.x) / (q.x - p.x));
        });
    }
}
