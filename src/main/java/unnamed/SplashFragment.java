/*
 * Fragment showing a splash page of image, title and description from a SplashPage, optionally
 * animated. newInstance packs the page, a style and an optional duration into arguments, and
 * onCreate reads them back. onCreateView inflates an animated or static layout for the style,
 * binds the three views, and in the animated case starts the animation. The hosting context must
 * implement SplashAnimationListener, because onAttach casts it and startAnimation requires it.
 * startAnimation then hands the fragment and context to a SplashTimer.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import net.valvinex.support.ui.TextConfig;

public class SplashFragment extends Fragment {
    /**
     * Set by bindViews; each may be null or any View type, so the binders check with instanceof
     * before casting.
     */
    public View imageView;
    public View titleView;
    public View descriptionView;
    /**
     * Milliseconds applied to both animations; read from the arguments in onCreate, and 3000 when
     * absent or not positive.
     */
    public int animDuration;

    public SplashPage options;
    /**
     * Chooses the layout, and whether the description animation translates (0) or scales (any
     * other value).
     */
    public int style;

    public SplashAnimationListener listener;

    /**
     * Without a duration argument, onCreate falls back to 3000 ms.
     */
    public static SplashFragment newInstance(SplashPage options, int style) {
        SplashFragment fragment = new SplashFragment();
        Bundle bundle = options.toBundle();
        bundle.putInt("ob_style", style);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SplashFragment newInstance(SplashPage options, int style, int durationInMillis) {
        SplashFragment fragment = new SplashFragment();
        Bundle bundle = options.toBundle();
        bundle.putInt("ob_style", style);
        bundle.putInt("anim_duration", durationInMillis);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static int getAnimDuration(SplashFragment f) {
        return f.animDuration;
    }

    public static void stopAnimation(SplashFragment f) {
        f.clearAnimation();
    }

    public static SplashAnimationListener getListener(SplashFragment f) {
        return f.listener;
    }

    public final View createView(LayoutInflater inflater, boolean isAnimation) {
        Context context = getContext();
        int layout = isAnimation
                ? SplashLayouts.getAnimatedLayout(context, style)
                : SplashLayouts.getStaticLayout(context, style);
        // Inflated with a null parent, so the root's layout parameters from XML are not resolved
        // against a container.
        return inflater.inflate(layout, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement SplashAnimationListener.
        listener = (SplashAnimationListener) context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the page here so later code has one even when there are no arguments; readFrom
        // then fills it.
        if (options == null) {
            options = new SplashPage();
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        options.readFrom(bundle);
        style = bundle.getInt("ob_style", 0);
        // Example: an argument of 0 or -500 becomes 3000, while 1500 is kept.
        animDuration = bundle.getInt("anim_duration", 3000);
        if (animDuration <= 0) {
            animDuration = 3000;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        Context context = getContext();
        if (options == null || context == null) {
            return null;
        }
        boolean isAnimation = options.isAnimated();

        // Views must be bound before the binders and startAnimation read the fields.
        View rootView = createView(inflater, isAnimation);

        //find views
        bindViews(rootView);
        bindImage(context, isAnimation);
        bindTitle(context);
        bindDescription(context);

        if (isAnimation) {
            startAnimation();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared only when animated, matching the only case in which startAnimation runs.
        if (options != null && options.isAnimated()) {
            clearAnimation();
        }
        super.onDestroyView();
    }

    public final void clearAnimation() {
        if (imageView != null) {
            imageView.clearAnimation();
        }
        if (descriptionView != null) {
            descriptionView.clearAnimation();
        }
    }
    public final void bindViews(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        imageView = view.findViewById(ResourceUtils.getId(context, ""));
        titleView = view.findViewById(ResourceUtils.getId(context, ""));
        descriptionView = view.findViewById(ResourceUtils.getId(context, "obs_tv_description"));

    }

    public final void bindImage(Context context, boolean isAnim) {
        // instanceof is also false for null, so a missing view leaves the image untouched.
        if (!(imageView instanceof ImageView)) {
            return;
        }
        int resId = options.getImageRes();
        // Only the animated case falls back to the app icon for a resource id of 0 or less; the
        // static case passes the id as it is.
        if (isAnim && resId <= 0) {
            Drawable appIcon = loadAppIcon(context);
            ((ImageView) imageView).setImageDrawable(appIcon);
        } else {
            ((ImageView) imageView).setImageResource(resId);
        }
    }

    public final Drawable loadAppIcon(Context context) {
        Drawable appIcon = null;
        try {
            // On NameNotFoundException the stack trace is printed and null is returned.
            appIcon = context.getPackageManager().getApplicationIcon(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appIcon;
    }

    public final void bindTitle(Context context) {
        if (!(titleView instanceof TextView)) {
            return;
        }
        String title;
        int titleRes = options.getTitleRes();
        // A positive resource id wins over the plain title string.
        if (titleRes <= 0) {
            title = options.getTitle();
        } else {
            title = getString(titleRes);
        }

        // A null or empty title hides the view and skips all styling.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            return;
        }
        // Android N and later take an explicit compact mode flag; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) titleView).setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) titleView).setText(Html.fromHtml(title));
        }

        TextConfig config = options.getTitleConfig();
        // Defaults when there is no TextConfig: centered, the obs_title color, the title size
        // resource, and no all caps.
        int gravity = Gravity.CENTER;
        int textColor = ResourceUtils.getColorId(context, "obs_title");
        int textSize = ResourceUtils.getDimenId(context, "obs_onboarding_textsize_title");
        boolean isAllCap = false;
        // A config replaces all four values; a color or size of 0 or less falls back to the
        // resource ids below, but gravity and caps are used as given.
        if (config != null) {
            textColor = config.getTextColor();
            textSize = config.getTextSize();
            gravity = config.getGravity();
            isAllCap = config.isAllCaps();
        }
        ((TextView) titleView).setTextColor(ContextCompat.getColor(context,
                textColor <= 0 ? ResourceUtils.getColorId(context, "obs_title") : textColor));
        // getDimension returns pixels, which is why the size is set with COMPLEX_UNIT_PX.
        float size = context.getResources().getDimension(
                textSize <= 0 ? ResourceUtils.getDimenId(context, "obs_onboarding_textsize_title") : textSize);
        ((TextView) titleView).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        ((TextView) titleView).setGravity(gravity);

        ((TextView) titleView).setAllCaps(isAllCap);
    }

    public final void bindDescription(Context context) {
        if (!(descriptionView instanceof TextView)) {
            return;
        }
        String desc;
        int descRes = options.getDescriptionRes();
        // As for the title, a positive resource id wins over the plain string.
        if (descRes <= 0) {
            desc = options.getDescription();
        } else {
            desc = getString(descRes);
        }

        // A null or empty description hides its view and skips styling.
        if (TextUtils.isEmpty(desc)) {
            descriptionView.setVisibility(View.GONE);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) descriptionView).setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) descriptionView).setText(Html.fromHtml(desc));
        }

        TextConfig config = options.getDescriptionConfig();
        int gravity = Gravity.CENTER;
        int textColor = ResourceUtils.getColorId(context, "");
        int textSize = ResourceUtils.getDimenId(context, "obs_onboarding_textsize_desc");
        boolean isAllCap = false;
        // As for the title, a color or size of 0 or less from the config falls back to the
        // defaults.
        if (config != null) {
            textColor = config.getTextColor();
            textSize = config.getTextSize();
            gravity = config.getGravity();
            isAllCap = config.isAllCaps();
        }
        ((TextView) descriptionView).setTextColor(ContextCompat.getColor(context,
                textColor <= 0 ? ResourceUtils.getColorId(context, "") : textColor));
        float size = context.getResources().getDimension(
                textSize <= 0 ? ResourceUtils.getDimenId(context, "obs_onboarding_textsize_desc") : textSize);
        ((TextView) descriptionView).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        ((TextView) descriptionView).setGravity(gravity);

        ((TextView) descriptionView).setAllCaps(isAllCap);
    }

    public final void startAnimation() {
        Log.i("ObSplashFragment", "startAnimation: ");
        // Fails before any animation is loaded when onAttach set no listener.
        if (listener == null) {
            throw new NullPointerException("SplashAnimationListener is null");
        }

        Context context = getContext();
        if (context == null) {
            return;
        }
        // The image fades with obs_alpha; the description gets obs_translate for style 0 and
        // obs_scale otherwise.
        final Animation alphaAnim = AnimationUtils.loadAnimation(context,
                ResourceUtils.getAnimId(context, "obs_alpha"));
        Animation transAnim = AnimationUtils.loadAnimation(context,
                ResourceUtils.getAnimId(context, style == 0 ? "obs_translate" : "obs_scale"));
        alphaAnim.setDuration(animDuration);
        transAnim.setDuration(animDuration);
        // Each animation is rewound before setAnimation attaches it to its view.
        alphaAnim.reset();
        transAnim.reset();
        if (imageView != null) {
            imageView.setAnimation(alphaAnim);
        }
        if (descriptionView != null) {
            descriptionView.setAnimation(transAnim);
        }

        // Started only after both animations are attached.
        new SplashTimer(this, context).start();
    }

    /**
     * The hosting activity must implement this, since onAttach casts its context to it.
     */
    public interface SplashAnimationListener {
        void onAnimationEnd();
    }
}
