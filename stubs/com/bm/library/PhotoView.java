/*
 * Stand-in for com.bm.library.PhotoView (bm-library PhotoView, not served by a registry): an
 * ImageView that, once enabled, zooms with a pinch between its fitted size and the maximum scale,
 * and pans while zoomed. Only the members the app calls are here.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private boolean enabled;
    private float maxScale = 2.5f;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1f, Math.min(maxScale, scale * detector.getScaleFactor()));
                zoom.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                if (scale == 1f) zoom.reset();
                invalidate();
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        scale = 1f;
        zoom.reset();
        invalidate();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * This stub zooms only with a pinch and pans with no limit at the image's edges, while the
     * library's PhotoView also zooms on a double tap and keeps panning within the image.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }
}
