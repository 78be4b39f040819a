/*
 * Draws one stroked circle that, on playAnimation, shrinks from half the view width to about a
 * third of that while its stroke thins from 6 to 3 and its opacity rises and then fades, all over
 * 480 ms. onMeasure derives the radii, the three animators write radius, stroke width and alpha
 * factor into fields, and onDraw reads those fields.
 */
package net.valvinex.support.ui.rate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import unnamed.StarResIds;

public class CircleAnimation extends View {

    public Paint paint = new Paint();
    public int viewWidth;
    public int viewHeight;

    public float alphaFactor;
    public float strokeWidth;
    public float maxRadius;
    public float minRadius;
    public float radius;

    /**
     * Created on the first playAnimation and reused afterwards, so later plays keep the radii
     * captured at that first call.
     */
    public ValueAnimator radiusAnimator;
    public ValueAnimator alphaAnimator;
    public ValueAnimator strokeAnimator;

    public CircleAnimation(Context context) {
        this(context, null);
    }

    public CircleAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(context, StarResIds.asr_star_selected));
    }

    public final void playAnimation() {
        if (radiusAnimator == null) {
            // Takes maxRadius and minRadius as they are now; before the first onMeasure both are
            // 0, and the circle then stays at radius 0 for every later play.
            radiusAnimator = ValueAnimator.ofFloat(maxRadius, minRadius);
            radiusAnimator.setDuration(480);
            radiusAnimator.setInterpolator(new DecelerateInterpolator());
            radiusAnimator.addUpdateListener(this::updateRadius);

            strokeAnimator = ValueAnimator.ofFloat(6f, 3f);
            strokeAnimator.setDuration(480);
            strokeAnimator.setInterpolator(new LinearInterpolator());
            strokeAnimator.addUpdateListener(this::updateStrokeWidth);

            // Linear over 480 ms, so the value tracks elapsed milliseconds: 0 to 120 in the first
            // quarter, then 120 to 480.
            alphaAnimator = ValueAnimator.ofFloat(0, 120f, 480f);
            alphaAnimator.setDuration(480);
            alphaAnimator.setInterpolator(new LinearInterpolator());
            alphaAnimator.addUpdateListener(this::updateAlpha);
        }

        radiusAnimator.start();
        strokeAnimator.start();
        alphaAnimator.start();
    }

    public final void stopAnimation() {
        if (radiusAnimator != null) radiusAnimator.end();
        if (strokeAnimator != null) strokeAnimator.end();
        if (radiusAnimator != null) alphaAnimator.end();
    }

    private void updateAlpha(ValueAnimator valueAnimator) {
        float f = (float) valueAnimator.getAnimatedValue();
        // Maps the value to 0..1, rising over 0..120 (60 gives 0.5), then falling over 120..480,
        // e.g. 300 gives 1 - 180/360 = 0.5, reaching 0 at 480.
        if (f <= 120) {
            alphaFactor = f / 120;
        }
        if (f > 120) {
            alphaFactor = 1 - (f - 120) / 360;
        }
    }

    private void updateStrokeWidth(ValueAnimator valueAnimator) {
        strokeWidth = (float) valueAnimator.getAnimatedValue();
    }

    private void updateRadius(ValueAnimator valueAnimator) {
        radius = (float) valueAnimator.getAnimatedValue();
        // Only this listener requests a redraw; the stroke and alpha values appear on the frame it
        // triggers.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        paint.setAlpha((int) (255 * alphaFactor));

        // The centre is horizontally in the middle (integer division) and two thirds of the way
        // down.
        canvas.drawCircle(viewWidth / 2, (float) (viewHeight / 1.5), radius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        maxRadius = viewWidth / 2f;
        // Truncated to whole pixels: a 160 px width gives maxRadius 80 and minRadius 25.
        minRadius = (int) (maxRadius * 0.3125f);
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
