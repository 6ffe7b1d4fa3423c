package com.zomato.photofilters.geometry;

/**
 * Replacement for the photo filter library's curve point (input, output), both 0 to 255.
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
