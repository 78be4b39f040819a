/*
 * Runs one segment's fill as a linear ValueAnimator from 0 to MAX over the duration set before
 * start. The animator field holds only the run in progress. start, complete, reset and release
 * each cancel that run first. cancel clears the field before cancelling, so the end listener can
 * tell a cancelled run from one that ran out.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * One segment of the stories progress line: fills over its story's duration, telling its callback
 * when it starts and when it has run to the end. complete/finish fill it and reset/restart empty
 * it without telling.
 */
public class StoryProgressBar extends ProgressBar {

    /**
     * Implemented per segment; the stories view uses it to make a segment's story current and to
     * advance when the segment runs out.
     */
    public interface ProgressCallback {
        void onStartProgress();

        void onFinishProgress();
    }

    /**
     * Progress runs 0..MAX, so the value reads as a percentage of the story's time.
     */
    public static final int MAX = 100;

    public ProgressCallback callback;
    /**
     * Milliseconds, read only when start builds the animator; a change mid-run applies from the
     * next start. With 3000 the bar gains one point about every 30 ms.
     */
    public long duration = 3000;
    /**
     * Null whenever no run is in progress, which makes pause and resume do nothing.
     */
    public ValueAnimator animator;

    public StoryProgressBar(Context context) {
        // The horizontal style gives a flat determinate bar instead of a spinner.
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(MAX);
    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        cancel();
        setProgress(0);
        animator = ValueAnimator.ofInt(0, MAX);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        // Captured so the listener compares against this run and not whatever run the field holds
        // when the end arrives.
        final ValueAnimator running = animator;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a segment that ran out by itself moves the stories on.
                if (animator == running) {
                    // Cleared before the callback, because the callback may start another segment
                    // or this one again.
                    animator = null;
                    if (callback != null) {
                        callback.onFinishProgress();
                    }
                }
            }
        });
        animator.start();
        // Reported after the animator starts, so a callback that pauses this segment, while its
        // story loads, pauses a live run.
        if (callback != null) {
            callback.onStartProgress();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * Fills the bar at once, as for a story already passed; the cancelled run reports no finish.
     */
    public void complete() {
        cancel();
        setProgress(MAX);
    }

    public void finish() {
        complete();
    }

    /**
     * Empties the bar, as for a story not yet reached, again without any callback.
     */
    public void reset() {
        cancel();
        setProgress(0);
    }

    public void restart() {
        reset();
    }

    /**
     * With the callback dropped, a later start still animates but tells nobody.
     */
    public void release() {
        cancel();
        callback = null;
    }

    /**
     * ValueAnimator.cancel also fires onAnimationEnd; the field is nulled first, so that listener
     * sees a different animator and skips onFinishProgress.
     */
    private void cancel() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
    }
}
