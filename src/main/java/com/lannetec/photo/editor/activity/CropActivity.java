/*
 * Scales the photo held in EditActivity.pickedBitmap to the screen's size and lets the user trace
 * an outline over it with one finger. Each touch on the trace view extends the drawn path and
 * appends its point to the static list in CropPathHolder. Those points are in the scaled bitmap's
 * coordinates, because the view draws that bitmap at (0, 0). The Apply and Reset buttons get this
 * activity through their listeners. updateCropLayout needs traceLayout to be found first, and it
 * empties the shared list so that an earlier trace never carries over.
 */
package com.lannetec.photo.editor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.listener.CropApplyListener;
import app.listener.CropResetListener;
import app.util.CropPathHolder;

import com.lannetec.photo.editor.R;

/**
 * Cuts a custom sticker out of the picked photo along an outline traced with the finger.
 */
public class CropActivity extends Activity {
    public Bitmap bitmap;
    public int screenWidth;
    public int screenHeight;
    public RelativeLayout rootLayout;
    public ImageView imageView;
    public FrameLayout traceLayout;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The bitmap is stretched to exactly the screen's pixels, whatever the photo's aspect
        // ratio, so touch coordinates map one to one onto it. For example, on a 1080 by 1920
        // screen every photo becomes 1080 by 1920. EditActivity.pickedBitmap must be set before
        // this activity starts.
        bitmap = Bitmap.createScaledBitmap(EditActivity.pickedBitmap, screenWidth, screenHeight, true);
        rootLayout = (RelativeLayout) findViewById(R.id.rlCrop);
        imageView = (ImageView) findViewById(R.id.ivCrop);
        traceLayout = (FrameLayout) findViewById(R.id.flTrace);
        findViewById(R.id.btnApply).setOnClickListener(new CropApplyListener(this));
        findViewById(R.id.btnReset).setOnClickListener(new CropResetListener(this));
        // This runs last because it adds the trace view into traceLayout, which must already be
        // found.
        updateCropLayout();
    }

    /**
     * Clears the traced points and puts a fresh tracing view over the photo.
     */
    public void updateCropLayout() {
        // The points sit in a static list shared across classes, so without this a reset or a new
        // visit would keep the old outline.
        CropPathHolder.points.clear();
        traceLayout.removeAllViews();
        // A new view starts with an empty path, so the old drawing goes away with the old view.
        traceLayout.addView(new TraceView(this));
    }

    /**
     * Shows the photo and draws the finger's path over it, collecting its points.
     */
    public class TraceView extends View {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public TraceView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down starts a new subpath at the finger. Every other action, move or up, draws a
            // straight line to the finger, so the path joins the sampled points.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            // Every event adds a point, the down included. A down, three moves and an up therefore
            // leave five points.
            CropPathHolder.points.add(new PointF(event.getX(), event.getY()));
            invalidate();
            // Returning true keeps the rest of the gesture's move and up events coming to this
            // view.
            return true;
        }
    }
}
