/*
 * Builds a rating prompt from an inflated layout holding an optional icon, title, description,
 * star bar and positive and negative buttons. Settings come from XML attributes or constructor
 * defaults and are kept in fields; refreshViews pushes them into the child views, while most
 * setters change one field and update just the matching view. The function field picks what the
 * positive action does: open feedback, open the app's rating, or, for 0, route by the star count
 * against starChoose. Each constructor sets the fields, inflates, then refreshes, since the update
 * methods skip or fail on views that are not there.
 */
package net.valvinex.support.ui.rate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import unnamed.RateThanksToast;
import unnamed.DelayedStarRunnable;
import unnamed.FeedbackIntents;
import unnamed.LayoutResolver;
import unnamed.NegativeClickListener;
import unnamed.PositiveClickListener;
import unnamed.RateViewListener;
import unnamed.ResourceUtils;
import unnamed.StringResIds;

public class RateView extends ConstraintLayout implements RatingBarLayout.OnStarClickListener {

    /**
     * View ids looked up in the inflated layout; an id of 0 falls back to the library's named
     * default id in initViews.
     */
    public int layoutId;
    public int iconId;
    public int titleId;
    public int descId;
    public int ratingBarId;
    public int positiveId;
    public int negativeId;

    public ImageView ivIcon;
    public TextView tvTitle;
    public TextView tvDesc;
    public RatingBarLayout ratingBar;
    public View btPositive;
    public View btNegative;

    /**
     * Stored only here; outside code reads it through getListener.
     */
    public RateViewListener listener;
    public Context context;
    public Drawable iconDrawable;
    /**
     * Pixel sizes where 0 means keep the size set by the layout.
     */
    public float iconWidth;
    public float iconHeight;
    public String titleText;
    /**
     * A color of 0 is treated as unset and replaced by the resource color, so fully transparent
     * black cannot be chosen this way.
     */
    public int titleColor;
    public float titleSize;
    public String descText;
    public int descColor;
    public float descSize;
    public String positiveText;
    public int positiveTextColor;
    public float positiveTextSize;
    public Drawable positiveBackground;
    public String negativeText;
    public int negativeTextColor;
    public float negativeTextSize;
    public Drawable negativeBackground;
    public int negativeImageColor;
    public boolean hideNegativeButton;
    public String emailFeedback;
    public boolean enableLowRateFeedback;
    // 0 = rate and feedback, 1 = rate only, 2 = feedback only
    public int function;
    /**
     * Style 5 lets the positive button be absent, forces function to 0 and makes a star tap post
     * the delayed runnable.
     */
    public int rateStyle;
    public Drawable starNormalImage = null;
    public Drawable starSelectedImage = null;
    public float starSize;
    public float starSizeBig;
    /**
     * Lowest star count rated as good; below it rateByStars goes to feedback or the close toast.
     */
    public int starChoose;
    /**
     * When set, the bar is hidden and rateByStars acts as if five stars were chosen.
     */
    public boolean turnOffRatingBar;

    public RateView(Context context) {
        super(context);
        this.context = context;
        // The programmatic constructors skip readAttributes, so ids and colors stay 0 and the
        // update methods fall back to the named default resources.
        this.rateStyle = 1;
        this.layoutId = LayoutResolver.getLayoutId(this.context, this.rateStyle);
        this.emailFeedback = "";
        this.hideNegativeButton = true;
        this.enableLowRateFeedback = true;
        this.starChoose = 4;
        this.turnOffRatingBar = false;

        initViews();
        refreshViews();
    }

    public RateView(Context context, int rateStyle) {
        super(context);

        this.context = context;
        this.rateStyle = rateStyle;
        this.layoutId = LayoutResolver.getLayoutId(this.context, this.rateStyle);
        this.emailFeedback = "";
        this.hideNegativeButton = true;
        this.enableLowRateFeedback = true;
        this.starChoose = 4;
        this.turnOffRatingBar = false;

        initViews();
        refreshViews();
    }

    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.emailFeedback = "";
        // Attributes must be read before inflating, since they choose layoutId and the view ids.
        readAttributes(attrs);
        initViews();
        refreshViews();
    }

    public RateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.emailFeedback = "";
        readAttributes(attrs);
        initViews();
        refreshViews();
    }

    /**
     * Static accessors that give outside helper classes the listener and the function dispatch.
     */
    public static RateViewListener getListener(RateView view) {
        return view.listener;
    }

    public static void performFunction(RateView view) {
        view.handleFunction();
    }

    // Indices refer to the attributes of the "RateView" styleable
    @SuppressLint("ResourceType")
    public final void readAttributes(AttributeSet attrs) {
        TypedArray ta = ResourceUtils.obtainStyledAttributes(context, "RateView", attrs);
        // Read first because the default layout depends on the style.
        rateStyle = ta.getInt(24, 1);

        layoutId = ta.getResourceId(12, LayoutResolver.getLayoutId(context, rateStyle));
        iconId = ta.getResourceId(10, ResourceUtils.getResourceId(context, "asr_iv_rate"));
        titleId = ta.getResourceId(33, ResourceUtils.getResourceId(context, "asr_tv_rate_title"));
        descId = ta.getResourceId(2, ResourceUtils.getResourceId(context, "asr_tv_rate_desc"));
        ratingBarId = ta.getResourceId(25, ResourceUtils.getResourceId(context, "asr_view_rate_bar"));
        positiveId = ta.getResourceId(20, ResourceUtils.getResourceId(context, "asr_tv_positive"));
        negativeId = ta.getResourceId(14, ResourceUtils.getResourceId(context, "asr_tv_negative"));

        context.getResources();
        iconDrawable = ta.getDrawable(8);
        iconWidth = ta.getDimension(11, 0F);
        iconHeight = ta.getDimension(9, 0F);
        titleText = ta.getString(31);
        titleColor = ta.getColor(32, ResourceUtils.getColor(context, "asr_rate_title"));
        titleSize = ta.getDimension(34, 0F);
        descText = ta.getString(0);
        descColor = ta.getColor(1, ResourceUtils.getColor(context, "asr_rate_desc"));
        descSize = ta.getDimension(3, 0F);
        positiveText = ta.getString(21);
        positiveTextColor = ta.getColor(22, ResourceUtils.getColor(context, "asr_positive_text"));
        positiveBackground = ta.getDrawable(19);
        positiveTextSize = ta.getDimension(23, 0F);
        negativeText = ta.getString(16);
        negativeTextColor = ta.getColor(17, ResourceUtils.getColor(context, "asr_negative_text"));
        negativeBackground = ta.getDrawable(13);
        negativeTextSize = ta.getDimension(18, 0F);
        negativeImageColor = ta.getColor(15, ResourceUtils.getColor(context, "asr_button_negative_icon"));
        hideNegativeButton = ta.getBoolean(7, true);
        function = ta.getInt(6, 0);
        // Null when the attribute is absent, replacing the empty default set in the constructor.
        emailFeedback = ta.getString(4);
        enableLowRateFeedback = ta.getBoolean(5, true);
        starNormalImage = ta.getDrawable(26);
        starSelectedImage = ta.getDrawable(27);
        starSize = ta.getDimension(29, 0F);
        starSizeBig = ta.getDimension(30, 0F);
        starChoose = ta.getInteger(28, 4);
        turnOffRatingBar = ta.getBoolean(35, false);

        // The TypedArray must not be read after it is recycled.
        ta.recycle();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root the layout is attached to this view and the call returns this view,
        // so the lookups below search its own tree.
        View parent = inflater.inflate(layoutId, this);

        // A 0 id, as left by the programmatic constructors, falls back to the named default; a
        // view missing from the layout stays null.
        ivIcon = parent.findViewById(iconId == 0 ? ResourceUtils.getResourceId(context, "asr_iv_rate") : iconId);
        tvTitle = parent.findViewById(titleId == 0 ? ResourceUtils.getResourceId(context, "asr_tv_rate_title") : titleId);
        tvDesc = parent.findViewById(descId == 0 ? ResourceUtils.getResourceId(context, "asr_tv_rate_desc") : descId);
        ratingBar = parent.findViewById(ratingBarId == 0 ? ResourceUtils.getResourceId(context, "asr_view_rate_bar") : ratingBarId);
        btPositive = parent.findViewById(positiveId == 0 ? ResourceUtils.getResourceId(context, "asr_tv_positive") : positiveId);
        btNegative = parent.findViewById(negativeId == 0 ? ResourceUtils.getResourceId(context, "asr_tv_negative") : negativeId);
    }

    /**
     * updateRatingBar runs last; under style 5 it sets function to 0 only after the title,
     * description and positive text were chosen from the previous value.
     */
    public final void refreshViews() {
        updateIcon();
        updateTitle();
        updateDesc();
        updatePositiveButton();
        updateNegativeButton();
        updateRatingBar();
    }

    //region Update Views

    public final void updateIcon() {
        if (ivIcon == null) return;
        // A null drawable hides the icon rather than leaving the layout's image.
        if (iconDrawable == null) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageDrawable(iconDrawable);

            ViewGroup.LayoutParams params = ivIcon.getLayoutParams();
            if (iconWidth != 0F) params.width = (int) iconWidth;
            if (iconHeight != 0F) params.height = (int) iconHeight;
            ivIcon.setLayoutParams(params);
        }
    }

    public final void updateTitle() {
        if (tvTitle == null) return;
        int feedbackTitleId = ResourceUtils.getStringId(context, "asr_feedback_title");
        int rateTitleId = ResourceUtils.getStringId(context, "asr_rate_title");
        // Function 2 uses the feedback wording and every other value the rate wording; a non-empty
        // titleText overrides both.
        String title = context.getString(function == 2 ? feedbackTitleId : rateTitleId);
        tvTitle.setText((TextUtils.isEmpty(titleText)) ? title : titleText);
        tvTitle.setTextColor(titleColor == 0 ? ResourceUtils.getColor(context, "asr_rate_title") : titleColor);
        if (titleSize != 0F) tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    public final void updateDesc() {
        if (tvDesc == null) return;
        int feedbackDescId = ResourceUtils.getStringId(context, "asr_feedback_desc");
        int rateDescId = ResourceUtils.getStringId(context, "asr_rate_desc");
        String desc = context.getString(function == 2 ? feedbackDescId : rateDescId);
        tvDesc.setText((TextUtils.isEmpty(descText)) ? desc : descText);
        tvDesc.setTextColor(descColor == 0 ? ResourceUtils.getColor(context, "asr_rate_desc") : descColor);
        if (descSize != 0F) tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
    }

    public final void updatePositiveButton() {
        if (btPositive == null) {
            // A missing positive button is an error except under style 5, where star taps drive
            // the action.
            if (rateStyle != 5) {
                throw new NullPointerException("Positive button is null. Please add positive button to the layout or check whether you set asr_positiveId attribute of RateView in layout xml file.");
            } else {
                return;
            }
        }
        // A button that is not a TextView keeps its look from the layout but still gets the click
        // listener.
        if (btPositive instanceof TextView) {
            int positiveFeedbackTextId = ResourceUtils.getStringId(context, "asr_button_positive_feedback");
            int positiveTextId = ResourceUtils.getStringId(context, "asr_button_positive");
            int textId = (function == 2) ? positiveFeedbackTextId : positiveTextId;
            String positive = TextUtils.isEmpty(positiveText) ? context.getString(textId) : positiveText;
            ((TextView) btPositive).setText(positive);
            int textColor = positiveTextColor == 0 ? ResourceUtils.getColor(context, "asr_positive_text") : positiveTextColor;
            ((TextView) btPositive).setTextColor(textColor);
            if (positiveTextSize != 0F)
                ((TextView) btPositive).setTextSize(TypedValue.COMPLEX_UNIT_PX, positiveTextSize);
            if (positiveBackground != null) btPositive.setBackground(positiveBackground);
        }
        btPositive.setOnClickListener(new PositiveClickListener(this));
    }

    public final void updateNegativeButton() {
        if (btNegative == null) return;
        // A hidden button gets no new click listener.
        if (hideNegativeButton) {
            btNegative.setVisibility(View.GONE);
        } else {
            btNegative.setVisibility(View.VISIBLE);
            if (btNegative instanceof TextView) {
                String negative = TextUtils.isEmpty(negativeText) ? ResourceUtils.getString(context, "asr_button_negative") : negativeText;
                ((TextView) btNegative).setText(negative);
                int textColor = negativeTextColor == 0 ? ResourceUtils.getColor(context, "asr_negative_text") : negativeTextColor;
                ((TextView) btNegative).setTextColor(textColor);
                if (negativeTextSize != 0F)
                    ((TextView) btNegative).setTextSize(TypedValue.COMPLEX_UNIT_PX, negativeTextSize);
                if (negativeBackground != null) btNegative.setBackground(negativeBackground);
            }

            if (btNegative instanceof ImageView) {
                Drawable icHide = ResourceUtils.getDrawable(context, "asr_ic_button_close");
                // SRC_IN paints the icon's opaque pixels with the chosen color; 0 keeps the icon's
                // own color.
                if (negativeImageColor != 0)
                    Objects.requireNonNull(icHide).setColorFilter(new PorterDuffColorFilter(negativeImageColor, PorterDuff.Mode.SRC_IN));
                ((ImageView) btNegative).setImageDrawable(icHide);
            }

            btNegative.setOnClickListener(new NegativeClickListener(this));
        }
    }

    public final void updateRatingBar() {
        // Any exception while configuring the bar is printed and swallowed, which can leave the
        // bar partly set up.
        try {
            if (ratingBar == null) return;

            // Returns before the listener is attached, so a turned-off bar never reports star
            // taps.
            if (turnOffRatingBar) {
                ratingBar.setVisibility(View.GONE);
                return;
            }

            applyStarImages();
            ratingBar.setOnClickStarListener(this);

            if (rateStyle == 5) {
                if (ratingBar == null) {
                    throw new NullPointerException("RatingBar is null. Please add RatingBar if you want to use style 5");
                }
                // Overrides any function set before, including one passed to setFunction.
                function = 0;
            }

            if (ratingBar != null) {
                // Only function 2 hides the bar; function 1 keeps it visible even though rating
                // ignores it, and going back from 2 shows it again.
                ratingBar.setVisibility(function == 2 ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Main

    @Override
    public void onStarClick(int star) {
        // Other styles do nothing on a tap; their star count is read later, when the positive
        // button leads to rateByStars.
        if (rateStyle == 5) {
            RatingBarLayout ratingBar = this.ratingBar;
            // Clearing the listeners stops further taps from posting the runnable again.
            if (ratingBar != null) ratingBar.clearStarClickListeners();
            DelayedStarRunnable runnable = new DelayedStarRunnable(this);
            // A Handler made without a Looper binds to the calling thread's Looper, here the
            // thread that delivered the tap.
            new Handler().postDelayed(runnable, 1000);
        }
    }

    public final void handleFunction() {
        // Values other than 0, 1 and 2 do nothing.
        switch (function) {
            case 2:
                FeedbackIntents.sendFeedback(context, emailFeedback);
                break;
            case 1:
                // Same steps as a good rating in rateByStars.
                RateThanksToast.schedule(context, 1500L);
                FeedbackIntents.rateApp(context);
                break;
            case 0:
                // Checked here because rateByStars reads the bar unless turnOffRatingBar is set.
                if (ratingBar == null)
                    throw new NullPointerException("RatingBar is null. Please add " +
                            "RatingBar if you want to use BOTH rate and feedback function.");
                rateByStars();
                break;
        }
    }

    public final void rateByStars() {
        float numberOfStar;

        if (turnOffRatingBar) {
            // Treated as a top rating, so with a starChoose of 5 or less this always takes the
            // rating path.
            numberOfStar = 5F;
        } else {
            numberOfStar = ratingBar.getNumberOfStar();
        }

        // With starChoose 4: 0 stars shows the prompt to rate, 1 to 3 stars go to feedback or the
        // close toast, and 4 or 5 stars go to rating.
        if (numberOfStar == 0) {
            Toast.makeText(context, context.getString(StringResIds.asr_toast_rate), Toast.LENGTH_SHORT).show();
        } else if (numberOfStar < getStarChoose()) {
            // With low-rate feedback turned off, a low rating only shows a toast and opens
            // nothing.
            if (isEnableLowRateFeedback()) {
                FeedbackIntents.sendFeedback(context, emailFeedback);
            } else {
                Toast.makeText(context, context.getString(StringResIds.asr_toast_rate_close), Toast.LENGTH_SHORT).show();
            }
        } else {
            RateThanksToast.schedule(context, 1500L);
            FeedbackIntents.rateApp(context);
        }
    }
    //endregion

    public final void applyStarImages() {
        // Only set values are pushed, so the bar keeps its own defaults for the rest.
        if (starNormalImage != null && ratingBar != null)
            ratingBar.setImgStarNormal(starNormalImage);
        if (starSelectedImage != null && ratingBar != null)
            ratingBar.setImgStarSelected(starSelectedImage);
        if (starSize != 0F) if (ratingBar != null) ratingBar.setStarSize(starSize);
        if (starSizeBig != 0F) if (ratingBar != null) ratingBar.setStarSizeBig(starSizeBig);
    }

    //region Getter/Setter
    public ImageView getIvIcon() {
        return ivIcon;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public RatingBarLayout getRatingBar() {
        return ratingBar;
    }

    public View getBtPositive() {
        return btPositive;
    }

    public View getBtNegative() {
        return btNegative;
    }


    public String getEmailFeedback() {
        return emailFeedback;
    }

    public boolean isEnableLowRateFeedback() {
        return enableLowRateFeedback;
    }

    public int getRateStyle() {
        return rateStyle;
    }

    public int getFunction() {
        return function;
    }

    public int getStarChoose() {
        return starChoose;
    }

    /**
     * Read at the moment rateByStars runs, so a change applies to the next tap without a refresh.
     */
    public void setStarChoose(int starChoose) {
        this.starChoose = starChoose;
    }

    public void setEmailFeedback(String emailFeedback) {
        this.emailFeedback = emailFeedback;
    }

    public void setEnableLowRateFeedback(boolean enableLowRateFeedback) {
        this.enableLowRateFeedback = enableLowRateFeedback;
    }

    public void setFunction(int function) {
        this.function = function;
        // Refreshes every view because function changes texts and bar visibility; under style 5
        // the refresh resets it to 0.
        refreshViews();
    }

    public void setRateViewListener(RateViewListener listener) {
        this.listener = listener;
    }

    public void setIcon(Drawable drawable) {
        this.iconDrawable = drawable;
        updateIcon();
    }

    public void setIcon(@DrawableRes int res) {
        this.iconDrawable = ContextCompat.getDrawable(context, res);
        updateIcon();
    }

    public void setIconWidth(@DimenRes int res) {
        this.iconWidth = context.getResources().getDimension(res);
        updateIcon();
    }

    public void setIconHeight(@DimenRes int res) {
        this.iconHeight = context.getResources().getDimension(res);
        updateIcon();
    }

    public void setTitleText(String text) {
        this.titleText = text;
        // A null or empty text shows blank now, but a later refreshViews falls back to the default
        // title.
        if (tvTitle != null) tvTitle.setText(text);
    }

    public void setTitleText(@StringRes int res) {
        // Stores the resolved string, so a later refresh keeps it.
        this.titleText = context.getString(res);
        if (tvTitle != null) tvTitle.setText(res);
    }

    public void setTitleColor(@ColorRes int res) {
        this.titleColor = ContextCompat.getColor(context, res);
        if (tvTitle != null) tvTitle.setTextColor(titleColor);
    }

    public void setTitleSize(@DimenRes int res) {
        this.titleSize = context.getResources().getDimension(res);
        if (tvTitle != null) tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    public void setDescText(String text) {
        this.descText = text;
        // A null or empty text shows blank now, but a later refreshViews falls back to the default
        // description.
        if (tvDesc != null) tvDesc.setText(text);
    }

    public void setDescText(@StringRes int res) {
        this.descText = context.getString(res);
        if (tvDesc != null) tvDesc.setText(res);
    }

    public void setDescColor(@ColorRes int res) {
        this.descColor = ContextCompat.getColor(context, res);
        if (tvDesc != null) tvDesc.setTextColor(descColor);
    }

    public void setDescSize(@DimenRes int res) {
        this.descSize = context.getResources().getDimension(res);
        if (tvDesc != null) tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
    }

    public void setImgStarNormal(Drawable imgStarNormal) {
        this.starNormalImage = imgStarNormal;
        if (ratingBar != null) if (imgStarNormal != null) ratingBar.setImgStarNormal(imgStarNormal);
    }

    @SuppressLint("ResourceType")
    public void setImgStarNormal(@DimenRes int imgStarNormal) {
        this.starNormalImage = ContextCompat.getDrawable(context, imgStarNormal);
        // Stores the resolved drawable but hands the bar the resource id, through its int
        // overload.
        if (ratingBar != null)
            if (starNormalImage != null) ratingBar.setImgStarNormal(imgStarNormal);
    }

    public void setImgStarSelected(Drawable imgStarSelected) {
        this.starSelectedImage = imgStarSelected;
        if (ratingBar != null)
            if (imgStarSelected != null) ratingBar.setImgStarSelected(imgStarSelected);
    }

    @SuppressLint("ResourceType")
    public void setImgStarSelected(@DimenRes int imgStarSelected) {
        this.starSelectedImage = ContextCompat.getDrawable(context, imgStarSelected);
        if (ratingBar != null)
            if (starSelectedImage != null) ratingBar.setImgStarSelected(imgStarSelected);
    }

    public void setStarSizeStarBig(float starSizeBig) {
        this.starSizeBig = starSizeBig;
        if (ratingBar != null)
            if (starSizeBig != 0F) ratingBar.setStarSizeBig(starSizeBig);
    }

    public void setStarSizeStarBig(@DimenRes int starSizeBig) {
        this.starSizeBig = context.getResources().getDimension(starSizeBig);
        // The field keeps the resolved pixel size while the bar receives the resource id.
        if (ratingBar != null)
            if (this.starSizeBig != 0F) ratingBar.setStarSizeBig(starSizeBig);
    }

    public void setStarSizeStar(float starSize) {
        this.starSize = starSize;
        if (ratingBar != null)
            if (starSize != 0F) ratingBar.setStarSize(starSize);
    }

    public void setStarSizeStar(@DimenRes int starSize) {
        this.starSize = context.getResources().getDimension(starSize);
        // As with the big size, the field holds pixels and the bar gets the id.
        if (ratingBar != null)
            if (this.starSize != 0) ratingBar.setStarSize(starSize);
    }

    /**
     * Setting false reapplies images and listener and shows the bar again, unless function is 2.
     */
    public void setTurnOffRatingBar(boolean turnOffRatingBar) {
        this.turnOffRatingBar = turnOffRatingBar;
        updateRatingBar();
    }

    public void setPositiveText(String text) {
        this.positiveText = text;
        // Only text buttons take text; the value is still stored for later refreshes.
        if (btPositive instanceof TextView) ((TextView) btPositive).setText(text);
    }

    public void setPositiveText(@StringRes int res) {
        this.positiveText = context.getString(res);
        if (btPositive instanceof TextView) ((TextView) btPositive).setText(res);
    }

    public void setPositiveTextColor(@ColorRes int res) {
        this.positiveTextColor = ContextCompat.getColor(context, res);
        if (btPositive instanceof TextView)
            ((TextView) btPositive).setTextColor(positiveTextColor);
    }

    public void setPositiveTextSize(@DimenRes int res) {
        this.positiveTextSize = context.getResources().getDimension(res);
        if (btPositive instanceof TextView)
            ((TextView) btPositive).setTextSize(TypedValue.COMPLEX_UNIT_PX, positiveTextSize);
    }

    public void setPositiveBackground(Drawable background) {
        this.positiveBackground = background;
        // A null drawable removes the button's background.
        if (btPositive != null) btPositive.setBackground(background);
    }

    public void setPositiveBackground(@DrawableRes int res) {
        this.positiveBackground = ContextCompat.getDrawable(context, res);
        if (btPositive != null) btPositive.setBackgroundResource(res);
    }

    public void setNegativeText(@StringRes int res) {
        this.negativeText = context.getString(res);
        if (btNegative instanceof TextView) ((TextView) btNegative).setText(res);
    }

    public void setNegativeText(String text) {
        this.negativeText = text;
        if (btNegative instanceof TextView) ((TextView) btNegative).setText(text);
    }

    public void setNegativeTextColor(@ColorRes int res) {
        this.negativeTextColor = ContextCompat.getColor(context, res);
        if (btNegative instanceof TextView)
            ((TextView) btNegative).setTextColor(negativeTextColor);
    }

    public void setNegativeTextSize(@DimenRes int res) {
        this.negativeTextSize = context.getResources().getDimension(res);
        if (btNegative instanceof TextView)
            ((TextView) btNegative).setTextSize(TypedValue.COMPLEX_UNIT_PX, negativeTextSize);
    }

    public void setNegativeBackground(Drawable background) {
        this.negativeBackground = background;
        if (btNegative != null) btNegative.setBackground(background);
    }

    public void setNegativeBackground(@DrawableRes int res) {
        this.negativeBackground = ContextCompat.getDrawable(context, res);
        if (btNegative != null) btNegative.setBackgroundResource(res);
    }

    public void setNegativeImageColor(@ColorRes int negativeImageColor) {
        this.negativeImageColor = ContextCompat.getColor(context, negativeImageColor);
        // Rebuilds the negative button, so the tint shows only while the button is not hidden.
        updateNegativeButton();
    }

    public void setHideNegativeButton(boolean hideNegativeButton) {
        this.hideNegativeButton = hideNegativeButton;
        // Showing the button again rebuilds its text or icon and its click listener.
        updateNegativeButton();
    }
    //endregion
}
