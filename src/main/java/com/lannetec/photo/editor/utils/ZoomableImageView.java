/*
 * An image view that scales itself with a pinch. Each scale step multiplies the current scaleX by
 * the detector's factor, clamps the result between 1 and 5, and applies it to both axes. Every
 * touch goes to the detector and is claimed.
 */
package com.lannetec.photo.editor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that the user zooms with two fingers, from its own size up to five times.
 */
public class ZoomableImageView extends ImageView {
    public final ScaleGestureDetector scaleDetector;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, at 4.5 a factor of 1.2 gives 5.4, which is clamped to 5; at 1 a
                // factor of 0.8 stays 1. The scale is the view's own, about its pivot.
                float scale = Math.max(1f, Math.min(5f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // This always returns true, so the view keeps every gesture, even one the detector
        // ignores.
        return true;
    }
}
