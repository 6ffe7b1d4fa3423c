/*
 * Keeps an ordered list of stickers: later ones are drawn on top and are found first under the
 * finger. A down checks the current sticker's corner icons first, then picks the topmost sticker
 * under the finger. A drag reapplies the matrix saved at the down plus the finger's total offset.
 * On lift, the icon's onActionUp runs, or a tap that stayed within the touch slop is reported as a
 * click. Icon events call back through currentSticker, remove and zoomAndRotateCurrentSticker; the
 * last of these relies on downMatrix, downX and downY, which are set at the down. While locked,
 * nothing is outlined and touches are declined.
 */
package com.lannetec.photo.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers and draws them in order. A touch picks the sticker under the finger as the
 * current one, drawn with a border and its corner icons unless locked; dragging moves it, and a
 * touch on an icon goes to that icon's event.
 */
public class StickerView extends View {
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * setIcons replaces this list as a whole. Each icon's corner number picks the pair in
     * getCorners where the icon is drawn and hit.
     */
    public List<StickerIcon> icons = new ArrayList<>();
    public Sticker currentSticker;
    public StickerIcon currentIcon;
    /**
     * When set, the border and icons are hidden and touches are declined, but the stickers still
     * draw.
     */
    public boolean locked;
    /**
     * Keeps a sticker's centre inside the view.
     */
    public boolean constrained;
    public OnStickerOperationListener onStickerOperationListener;
    public final float iconRadius;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is the current sticker's matrix at the down; both dragging and zoom-rotate start again
     * from it on every move.
     */
    public final Matrix downMatrix = new Matrix();
    public float downX;
    public float downY;
    /**
     * This becomes true once the finger passes the touch slop and stays true until the next down,
     * so a drag that comes back to its start is still not a click.
     */
    public boolean moved;

    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 12 dp, so a density of 2 gives 24 px; it is used both for drawing icons
        // and for hitting them.
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * Adds the sticker in the middle of the view, scaled down to fit it, as the current one.
     */
    public void addSticker(Sticker sticker) {
        // The scale never exceeds 1. For example, a 2000 by 1000 sticker in a 1000 by 1500 view
        // gets min(1, min(0.5, 1.5)) = 0.5. Before the view is laid out its width is 0, which
        // gives a scale of 0.
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        // The translation first puts the sticker's centre on the view's centre. Scaling about that
        // same point then leaves the sticker centred.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Puts the sticker in the current one's place and position.
     */
    public void replace(Sticker sticker) {
        // This needs a current sticker that is in the list. The matrix is copied as it is, so the
        // new sticker's top-left corner, scale and turn match the old one's.
        sticker.matrix.set(currentSticker.matrix);
        // Using the same index keeps the sticker's place in the drawing order.
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void remove(Sticker sticker) {
        stickers.remove(sticker);
        // Clearing the selection hides the border and icons on the next draw.
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || locked) {
            return;
        }
        // The corners come as top left, top right, bottom left, bottom right, so the lines run 0,
        // 1, 3, 2 and back to 0 to outline the box without crossing.
        float[] c = currentSticker.getCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (StickerIcon icon : icons) {
            // Corner 2, for example, reads c[4] and c[5], the bottom-left point.
            icon.draw(canvas, c[icon.corner * 2], c[icon.corner * 2 + 1], iconRadius);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false declines the gesture, so no further events of it arrive here.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // Icons are tried first because they sit on the corners and reach outside the
                // sticker. A hit on an icon keeps the current sticker as it is.
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    currentSticker = findSticker(downX, downY);
                }
                invalidate();
                // A tap on empty space has just cleared the selection. Returning false then stops
                // the rest of the gesture from coming here.
                if (currentSticker == null) {
                    return false;
                }
                downMatrix.set(currentSticker.matrix);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The |= keeps moved true once the finger has gone past the slop.
                moved |= Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    // Starting from downMatrix on each move applies the total offset since the
                    // down rather than a step, so small steps do not add up.
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    constrain(currentSticker);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                } else if (currentSticker != null && !moved && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerClicked(currentSticker);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Scales and turns the current sticker about its centre, by how the finger's distance and
     * angle from that centre changed since it went down.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // Scale and angle are measured against the state at the down. For example, a finger that
        // began 100 px from the centre and is now 150 px away, a quarter turn further round,
        // leaves the sticker 1.5 times its down size and turned 90 degrees.
        currentSticker.matrix.set(downMatrix);
        float[] center = currentSticker.getCenter();
        double before = Math.hypot(downX - center[0], downY - center[1]);
        double after = Math.hypot(event.getX() - center[0], event.getY() - center[1]);
        double turn = Math.atan2(event.getY() - center[1], event.getX() - center[0])
                - Math.atan2(downY - center[1], downX - center[0]);
        currentSticker.matrix.postScale((float) (after / before), (float) (after / before), center[0], center[1]);
        currentSticker.matrix.postRotate((float) Math.toDegrees(turn), center[0], center[1]);
        invalidate();
    }

    private void constrain(Sticker sticker) {
        if (!constrained) {
            return;
        }
        float[] center = sticker.getCenter();
        // The centre is clamped into the view. For example, a centre at x = -30 makes the sticker
        // move 30 px right.
        float x = Math.max(0, Math.min(getWidth(), center[0]));
        float y = Math.max(0, Math.min(getHeight(), center[1]));
        sticker.matrix.postTranslate(x - center[0], y - center[1]);
    }

    private StickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentSticker.getCorners();
        for (StickerIcon icon : icons) {
            // Each icon is hit within a circle of iconRadius around its corner; where icons
            // overlap, the first in the list wins.
            if (Math.hypot(x - c[icon.corner * 2], y - c[icon.corner * 2 + 1]) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        // The scan runs from the end, so the sticker drawn last, which is on top, wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
