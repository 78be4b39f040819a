/*
 * Runs a five-star rating row as a ConstraintLayout where each position stacks a normal star image
 * and a selected star image, with three circle animation views alongside. The constructors read
 * optional styled attributes, inflate the layout, bind the views, attach click listeners and apply
 * drawables and sizes through updateStarViews. On attach the count resets and an
 * IntroAnimationRunnable is posted; playInitAnimation pops the normal stars in 120 ms steps. A
 * click sets the count from the tapped view, cross-fades each position in a staggered wave, stops
 * the circles and notifies the listener. startDelayedReset plays the circles in repeating rounds
 * until a click sets the animating flag.
 */
package net.valvinex.support.ui.rate;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import unnamed.IntroAnimationRunnable;
import unnamed.ResIds;
import unnamed.ResLayouts;
import unnamed.ResourceUtils;
import unnamed.StarPopRunnable;

public class RatingBarLayout extends ConstraintLayout implements View.OnClickListener {

    /**
     * Every delayed step here (intro, star pops, fills, circle rounds) goes through this one
     * main-thread handler, so all of it runs in posting order on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Current rating, 0 to 5; 0 means no star chosen, and it is reset on attach and at the start
     * of each click.
     */
    public int numberOfStar;
    public Context context;

    public Drawable normalStarDrawable;
    public Drawable selectedStarDrawable;
    /**
     * A value of 0 means unset, and updateStarViews then leaves the layout's own size; starSizeBig
     * applies only to the fifth position.
     */
    public float starSize, starSizeBig;

    public AppCompatImageView firstNormalStar;
    public AppCompatImageView secondNormalStar;
    public AppCompatImageView thirdNormalStar;
    public AppCompatImageView fourthNormalStar;
    public AppCompatImageView fifthNormalStar;

    public AppCompatImageView firstSelectedStar;
    public AppCompatImageView secondSelectedStar;
    public AppCompatImageView thirdSelectedStar;
    public AppCompatImageView fourthSelectedStar;
    public AppCompatImageView fifthSelectedStar;

    /**
     * Stopped by a real star choice and replayed in rounds by scheduleStarSequence.
     */
    public CircleAnimation circleAnim1;
    public CircleAnimation circleAnim2;
    public CircleAnimation circleAnim3;

    public interface OnStarClickListener {
        void onStarClick(int numberOfStar);
    }

    public OnStarClickListener starClickListener;

    /**
     * Filled once, in first-to-fifth order, by the first updateStarViews call; the empty-size
     * check stops later calls from adding duplicates.
     */
    public List<AppCompatImageView> normalStarViews = new ArrayList<>();
    public List<AppCompatImageView> selectedStarViews = new ArrayList<>();
    /**
     * Set by a star click and cleared by startDelayedReset; scheduleNextStar reads it to decide
     * whether another circle round is queued.
     */
    public boolean animating;

    /**
     * No attributes are read here, so drawables stay null and sizes stay 0, and the inflated
     * layout's own images and sizes are kept.
     */
    public RatingBarLayout(Context context) {
        super(context);
        this.context = context;
        // inflateViews returns true on failure, and then listeners and sizing are skipped because
        // the star fields may be null.
        if (inflateViews(context)) return;
        attachClickListeners();
        updateStarViews();
    }

    public RatingBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        if (inflateViews(context)) return;
        attachClickListeners();
        updateStarViews();
    }

    public RatingBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        if (inflateViews(context)) return;
        attachClickListeners();
        updateStarViews();
    }

    /**
     * Each static helper forwards to the matching member of the given layout.
     */
    public static void startInitAnimation(RatingBarLayout layout) {
        layout.playInitAnimation();
    }

    public static AppCompatImageView getFirstNormalStar(RatingBarLayout layout) {
        return layout.firstNormalStar;
    }

    public static void runDelayedReset(RatingBarLayout layout) {
        layout.startDelayedReset();
    }

    /**
     * Reads styled-attribute indexes 0 to 3 as normal drawable, selected drawable, star size and
     * big star size; absent dimensions default to 0, which means "keep layout size". If the lookup
     * returns null or throws, the fields keep their earlier values.
     */
    @SuppressLint("ResourceType")
    public final void readAttributes(AttributeSet attrs) {
        try {
            final TypedArray a = ResourceUtils.obtainStyledAttributes(context, "RatingBarLayout", attrs);
            if (a != null) {
                normalStarDrawable = a.getDrawable(0);
                selectedStarDrawable = a.getDrawable(1);
                starSize = a.getDimension(2, 0);
                starSizeBig = a.getDimension(3, 0);
                a.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout and binds the star views.
     *
     * @return true if inflation failed
     */
    public final boolean inflateViews(Context context) {
        try {
            ViewGroup.inflate(context, ResLayouts.asr_view_rating_bar, this);
            firstNormalStar = findViewById(ResIds.asr_iv_first_normal_star);
            secondNormalStar = findViewById(ResIds.asr_iv_second_normal_star);
            thirdNormalStar = findViewById(ResIds.asr_iv_third_normal_star);
            fourthNormalStar = findViewById(ResIds.asr_iv_fourth_normal_star);
            fifthNormalStar = findViewById(ResIds.asr_iv_fifth_normal_star);
            firstSelectedStar = findViewById(ResIds.asr_iv_first_selected_star);
            secondSelectedStar = findViewById(ResIds.asr_iv_second_selected_star);
            thirdSelectedStar = findViewById(ResIds.asr_iv_third_selected_star);
            fourthSelectedStar = findViewById(ResIds.asr_iv_fourth_selected_star);
            fifthSelectedStar = findViewById(ResIds.asr_iv_fifth_selected_star);
            circleAnim1 = findViewById(ResIds.asr_anim_circle1);
            circleAnim2 = findViewById(ResIds.asr_anim_circle2);
            circleAnim3 = findViewById(ResIds.asr_anim_circle3);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while inflating or finding views is printed and reported as true so the
            // constructor can stop early.
            return true;
        }
        return false;
    }

    /**
     * Needed again after clearStarClickListeners, which onAttachedToWindow relies on by calling
     * this each time the view is attached.
     */
    public final void attachClickListeners() {
        try {
            firstNormalStar.setOnClickListener(this);
            secondNormalStar.setOnClickListener(this);
            thirdNormalStar.setOnClickListener(this);
            fourthNormalStar.setOnClickListener(this);
            fifthNormalStar.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-attaching listeners undoes any clearStarClickListeners call, and the count is reset so a
     * reattached bar starts unrated; the runnable runs 150 ms after attach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachClickListeners();
        numberOfStar = 0;
        if (handler != null) {
            handler.postDelayed(new IntroAnimationRunnable(this), 150);
        }
    }

    /**
     * In each branch the first argument of animateStarFill fades out and the second fades in, so
     * positions up to the chosen one switch to selected and the rest switch back to normal.
     * Example: tapping the third star fills positions 1 to 3 at 0, 120 and 240 ms and reverts 4
     * and 5 at 360 and 480 ms.
     */
    @Override
    public void onClick(View v) {
        // Cleared first so a click from any view other than the five normal stars leaves the count
        // at 0.
        numberOfStar = 0;
        final int id = v.getId();
        if (id == ResIds.asr_iv_first_normal_star) {
            numberOfStar = 1;
            animateStarFill(firstNormalStar, firstSelectedStar, 0);
            animateStarFill(secondSelectedStar, secondNormalStar, TIME_DEPEND);
            animateStarFill(thirdSelectedStar, thirdNormalStar, 2 * TIME_DEPEND);
            animateStarFill(fourthSelectedStar, fourthNormalStar, 3 * TIME_DEPEND);
            animateStarFill(fifthSelectedStar, fifthNormalStar, 4 * TIME_DEPEND);
        } else if (id == ResIds.asr_iv_second_normal_star) {
            numberOfStar = 2;
            animateStarFill(firstNormalStar, firstSelectedStar, 0);
            animateStarFill(secondNormalStar, secondSelectedStar, TIME_DEPEND);
            animateStarFill(thirdSelectedStar, thirdNormalStar, 2 * TIME_DEPEND);
            animateStarFill(fourthSelectedStar, fourthNormalStar, 3 * TIME_DEPEND);
            animateStarFill(fifthSelectedStar, fifthNormalStar, 4 * TIME_DEPEND);
        } else if (id == ResIds.asr_iv_third_normal_star) {
            numberOfStar = 3;
            animateStarFill(firstNormalStar, firstSelectedStar, 0);
            animateStarFill(secondNormalStar, secondSelectedStar, TIME_DEPEND);
            animateStarFill(thirdNormalStar, thirdSelectedStar, 2 * TIME_DEPEND);
            animateStarFill(fourthSelectedStar, fourthNormalStar, 3 * TIME_DEPEND);
            animateStarFill(fifthSelectedStar, fifthNormalStar, 4 * TIME_DEPEND);
        } else if (id == ResIds.asr_iv_fourth_normal_star) {
            numberOfStar = 4;
            animateStarFill(firstNormalStar, firstSelectedStar, 0);
            animateStarFill(secondNormalStar, secondSelectedStar, TIME_DEPEND);
            animateStarFill(thirdNormalStar, thirdSelectedStar, 2 * TIME_DEPEND);
            animateStarFill(fourthNormalStar, fourthSelectedStar, 3 * TIME_DEPEND);
            animateStarFill(fifthSelectedStar, fifthNormalStar, 4 * TIME_DEPEND);
        } else if (id == ResIds.asr_iv_fifth_normal_star) {
            numberOfStar = 5;
            animateStarFill(firstNormalStar, firstSelectedStar, 0);
            animateStarFill(secondNormalStar, secondSelectedStar, TIME_DEPEND);
            animateStarFill(thirdNormalStar, thirdSelectedStar, 2 * TIME_DEPEND);
            animateStarFill(fourthNormalStar, fourthSelectedStar, 3 * TIME_DEPEND);
            animateStarFill(fifthNormalStar, fifthSelectedStar, 4 * TIME_DEPEND);
        }
        // Circles stop only for a real star choice; the listener below is called even when the
        // count is 0.
        if (getNumberOfStar() != 0) {
            stopCircleAnimations();
        }
        if (starClickListener != null) {
            starClickListener.onStarClick(getNumberOfStar());
        }
    }

    /**
     * Only stores the count; no star view changes and no listener is called.
     */
    public void setNumberOfStar(int numberOfStar) {
        this.numberOfStar = numberOfStar;
    }

    public void setOnClickStarListener(OnStarClickListener starClickListener) {
        this.starClickListener = starClickListener;
    }

    /**
     * Until the next onAttachedToWindow or attachClickListeners call, taps on the stars have no
     * effect.
     */
    public void clearStarClickListeners() {
        firstNormalStar.setOnClickListener(null);
        secondNormalStar.setOnClickListener(null);
        thirdNormalStar.setOnClickListener(null);
        fourthNormalStar.setOnClickListener(null);
        fifthNormalStar.setOnClickListener(null);
    }

    /**
     * Each drawable or size setter reapplies everything through updateStarViews, so when a
     * selected drawable is set, the call also hides all selected stars and clears any fill shown.
     */
    @SuppressLint("ResourceType")
    public void setImgStarNormal(@DimenRes int resDrawable) {
        normalStarDrawable = ContextCompat.getDrawable(context, resDrawable);
        updateStarViews();
    }

    public void setImgStarNormal(Drawable drawable) {
        normalStarDrawable = drawable;
        updateStarViews();
    }

    @SuppressLint("ResourceType")
    public void setImgStarSelected(@DimenRes int resDrawable) {
        selectedStarDrawable = ContextCompat.getDrawable(context, resDrawable);
        updateStarViews();
    }

    public void setImgStarSelected(Drawable drawable) {
        selectedStarDrawable = drawable;
        updateStarViews();
    }

    public void setStarSize(float px) {
        starSize = px;
        updateStarViews();
    }

    public void setStarSize(@DimenRes int res) {
        starSize = context.getResources().getDimension(res);
        updateStarViews();
    }

    public void setStarSizeBig(@DimenRes int res) {
        starSizeBig = context.getResources().getDimension(res);
        updateStarViews();
    }

    public void setStarSizeBig(float px) {
        starSizeBig = px;
        updateStarViews();
    }

    /**
     * Applies the current drawables and sizes to both image lists, and is safe to call repeatedly
     * because the lists are only built while empty.
     */
    public final void updateStarViews() {
        if (normalStarViews != null && normalStarViews.size() == 0) {
            normalStarViews.add(firstNormalStar);
            normalStarViews.add(secondNormalStar);
            normalStarViews.add(thirdNormalStar);
            normalStarViews.add(fourthNormalStar);
            normalStarViews.add(fifthNormalStar);
        }
        if (selectedStarViews != null && selectedStarViews.size() == 0) {
            selectedStarViews.add(firstSelectedStar);
            selectedStarViews.add(secondSelectedStar);
            selectedStarViews.add(thirdSelectedStar);
            selectedStarViews.add(fourthSelectedStar);
            selectedStarViews.add(fifthSelectedStar);
        }
        if (normalStarViews != null) {
            for (int i = 0; i < normalStarViews.size(); i++) {
                if (normalStarDrawable != null) {
                    normalStarViews.get(i).setImageDrawable(normalStarDrawable);
                }
                // Sizing rule per index: the last index takes starSizeBig when non-zero, otherwise
                // any index takes starSize when non-zero, otherwise the params are left alone.
                // Example: starSize 40 and starSizeBig 56 give four 40x40 stars and a 56x56 fifth
                // one.
                final ViewGroup.LayoutParams params = normalStarViews.get(i).getLayoutParams();
                // the last star uses the big size when one is set
                if (!(starSizeBig != 0 && i == normalStarViews.size() - 1) && starSize != 0) {
                    params.width = (int) starSize;
                    params.height = (int) starSize;
                }
                if (starSizeBig != 0 && i == normalStarViews.size() - 1) {
                    params.width = (int) starSizeBig;
                    params.height = (int) starSizeBig;
                }
            }
        }
        if (selectedStarViews != null) {
            for (int i = 0; i < selectedStarViews.size(); i++) {
                // Setting a selected drawable also hides the selected images, so they only show
                // again when a fill animation makes them visible.
                if (selectedStarDrawable != null) {
                    selectedStarViews.get(i).setImageDrawable(selectedStarDrawable);
                    selectedStarViews.get(i).setVisibility(INVISIBLE);
                }
                final ViewGroup.LayoutParams params = selectedStarViews.get(i).getLayoutParams();
                if (!(starSizeBig != 0 && i == selectedStarViews.size() - 1) && starSize != 0) {
                    params.width = (int) starSize;
                    params.height = (int) starSize;
                }
                if (starSizeBig != 0 && i == normalStarViews.size() - 1) {
                    params.width = (int) starSizeBig;
                    params.height = (int) starSizeBig;
                }
            }
        }
    }

    /**
     * Shifts the circle container up by 11 dp before the stars pop in; with a density of 2.0 that
     * is a translationY of -22 px.
     */
    public final void playInitAnimation() {
        findViewById(ResIds.asr_rl_circle_anim).setTranslationY(-dpToPx(11));
        // The pops start 0, 120, 240, 360 and 480 ms from now, one per position from first to
        // fifth.
        animateStarPop(firstNormalStar, 0);
        animateStarPop(secondNormalStar, TIME_DEPEND);
        animateStarPop(thirdNormalStar, 2 * TIME_DEPEND);
        animateStarPop(fourthNormalStar, 3 * TIME_DEPEND);
        animateStarPop(fifthNormalStar, 4 * TIME_DEPEND);
        // The selected images are hidden at once, not delayed, so none shows while the normal
        // stars pop in.
        hideSelectedStars();
    }

    /**
     * Step between staggered star animations and also the duration of the fade-out half of
     * animateStarFill.
     */
    private static final int TIME_DEPEND = 120;

    /**
     * Builds one 320 ms pop for the image: it rises from 10 to -20 px and settles at 0, grows from
     * 0.2 to full scale, fades from 0.5 to 1 and turns from -60 degrees to 0. Starting it is
     * handed to a StarPopRunnable posted after the delay.
     */
    public final void animateStarPop(ImageView iv, long delay) {
        final PropertyValuesHolder aniTranslateY = PropertyValuesHolder.ofFloat("translationY", 10, -20, 0);
        final PropertyValuesHolder aniScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.2f, 1);
        final PropertyValuesHolder aniScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.2f, 1);
        final ObjectAnimator popAni = ObjectAnimator.ofPropertyValuesHolder(iv,
                aniTranslateY,
                PropertyValuesHolder.ofFloat("alpha", 0.5f, 1),
                aniScaleX,
                aniScaleY,
                PropertyValuesHolder.ofFloat("rotation", -60f, 0));
        popAni.setDuration(320);
        popAni.setInterpolator(new DecelerateInterpolator());
        handler.postDelayed(new StarPopRunnable(this, popAni, iv), delay);
    }

    /**
     * The first image grows to 1.2 and fades to alpha 0 over 120 ms while the second fades from 0
     * to 1 over 560 ms under a scale curve; all three animators are only started when the posted
     * task runs after the delay.
     */
    public final void animateStarFill(final ImageView starToNormal, final ImageView starToSelected, long delay) {
        final ObjectAnimator someToNormal = ObjectAnimator.ofPropertyValuesHolder(starToNormal,
                PropertyValuesHolder.ofFloat("scaleX", 1, 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1, 1.2f),
                PropertyValuesHolder.ofFloat("alpha", 1, 0));
        someToNormal.setDuration(TIME_DEPEND);
        someToNormal.setInterpolator(new DecelerateInterpolator());
        // The animated value runs from 0 to 560, matching the duration in milliseconds, so the
        // update listener can treat it as elapsed-time units for the scale curve.
        final ValueAnimator animateShake = ValueAnimator.ofFloat(0, 560);
        animateShake.setDuration(560);
        animateShake.setInterpolator(new AccelerateDecelerateInterpolator());
        animateShake.addUpdateListener(animation -> {
            // Example values: progress 120 gives scale 0.65, 240 gives the 1.3 peak, 400 gives 1.3
            // minus 0.5 of 0.3, so 1.15, and 560 ends at 1.0.
            final float progress = (float) animation.getAnimatedValue();
            final float scale;
            // grow to 1.3 during the first 240 units, then settle back to 1.0
            if (progress <= 240) {
                scale = 1.3f * (progress / 240);
            } else {
                scale = 1.3f - (((progress - 240) / 320) * 0.3f);
            }
            starToSelected.setScaleX(scale);
            starToSelected.setScaleY(scale);
        });
        final ObjectAnimator normalToSelected = ObjectAnimator.ofPropertyValuesHolder(starToSelected,
                PropertyValuesHolder.ofFloat("alpha", 0, 1));
        normalToSelected.setDuration(560);
        normalToSelected.setInterpolator(new AccelerateDecelerateInterpolator());
        // Capturing the final parameters in the lambda keeps each image pair's animators tied to
        // its own delayed task.
        handler.postDelayed(() -> startStarAnimators(starToSelected, someToNormal, normalToSelected, animateShake, starToNormal), delay);
        // This runs before the posted task, so it does not stop the shake, which that task starts
        // later.
        animateShake.cancel();
    }

    /**
     * The fading-in image is made visible before its alpha animation starts, so it can appear even
     * after updateStarViews hid it.
     */
    private void startStarAnimators(ImageView sel, ObjectAnimator norm, ObjectAnimator select, ValueAnimator shake, ImageView normal) {
        sel.setVisibility(VISIBLE);
        norm.start();
        select.start();
        shake.start();
        // Only the fifth normal star is forced visible when it is the image fading out, which
        // happens only in the five-star case.
        if (normal == fifthNormalStar) {
            normal.setVisibility(VISIBLE);
        }
    }

    /**
     * Setting the flag before stopping makes the pending scheduleNextStar check end the round
     * chain; circle plays already posted for the current round still run.
     */
    public void stopCircleAnimations() {
        animating = true;
        circleAnim1.stopAnimation();
        circleAnim2.stopAnimation();
        circleAnim3.stopAnimation();
    }

    /**
     * Clears the flag so rounds can repeat, then starts with a count of 3 and an 800 ms delay.
     */
    public final void startDelayedReset() {
        animating = false;
        // The count goes 3, 2, 1, 0, giving four rounds when no click comes; each round's circles
        // play at 800, 960 and 1120 ms after it is posted, and the next round is posted at 1480
        // ms.
        scheduleStarSequence(3, 800);
    }

    private void playCircleAnim1() {
        circleAnim1.playAnimation();
    }

    private void playCircleAnim2() {
        circleAnim2.playAnimation();
    }

    private void playCircleAnim3() {
        circleAnim3.playAnimation();
    }

    public final void hideSelectedStars() {
        firstSelectedStar.setVisibility(INVISIBLE);
        secondSelectedStar.setVisibility(INVISIBLE);
        thirdSelectedStar.setVisibility(INVISIBLE);
        fourthSelectedStar.setVisibility(INVISIBLE);
        fifthSelectedStar.setVisibility(INVISIBLE);
    }

    /**
     * Rounds the scaled value to the nearest pixel; 11 dp at density 2.75 is 30.25, which becomes
     * 30.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * (getContext().getResources().getDisplayMetrics().density));
    }

    /**
     * Decrements the count and posts another round only while no star click has set animating and
     * the count is above 0; a count of 0 ends the chain after its own round.
     */
    private void scheduleNextStar(int i, long delay) {
        if (!animating) {
            if (i != 0) {
                scheduleStarSequence(--i, delay);
            }
        }
    }

    // Plays the three circle animations in turn, then repeats for the remaining count unless a star was clicked.
    public final void scheduleStarSequence(int startIndex, long delay) {
        final Handler h = handler;
        if (h == null) return;
        // All offsets are from the moment of posting: three circles 160 ms apart, then the
        // follow-up check 360 ms after the last circle.
        h.postDelayed(this::playCircleAnim1, delay);
        h.postDelayed(this::playCircleAnim2, delay + 160);
        h.postDelayed(this::playCircleAnim3, delay + 320);
        h.postDelayed(() -> scheduleNextStar(startIndex, delay), delay + 680);
    }

    /**
     * Called after a click to decide whether to stop the circles and to pass the count to the
     * listener.
     */
    public int getNumberOfStar() {
        return numberOfStar;
    }

}
