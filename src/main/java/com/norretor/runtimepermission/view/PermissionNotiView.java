/*
 * Shows a permission notice either as an icon or as a text label, depending on the rtp_style
 * attribute. Each constructor reads the styled attributes once. updateView then inflates the
 * matching child layout into this LinearLayout and fills it. A default warning drawable or the
 * rtp_noti string is used when the attribute is missing. Colors fall back to library color
 * resources and apply only to the text variant.
 */
package com.norretor.runtimepermission.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.StyleableIds;

public class PermissionNotiView extends LinearLayout {

    /**
     * Color resources used when rtp_backgroundColor or rtp_textColor is not set.
     */
    public static final int backgroundRes = ColorIds.rtp_noti_background;
    public static final int textRes = ColorIds.rtp_noti_text;

    public String text;
    public Drawable icon;
    @ColorInt public int backgroundColor;
    @ColorInt public int textColor;
    /**
     * 0 selects the icon layout; any other value selects the text layout.
     */
    public int style;

    public PermissionNotiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs, defStyleAttr, 0);
    }

    public PermissionNotiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs, 0, 0);
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Values resolve against the theme, so defStyleAttr lets a theme attribute supply
        // defaults. The array is recycled in finally even if a lookup throws.
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.PermissionNotiView, defStyleAttr, defStyleRes);
        try {
            style = attributes.getInteger(StyleableIds.PermissionNotiView_rtp_style, 0);
            text = attributes.getString(StyleableIds.PermissionNotiView_rtp_text);
            icon = attributes.getDrawable(StyleableIds.PermissionNotiView_rtp_image);
            backgroundColor = attributes.getColor(StyleableIds.PermissionNotiView_rtp_backgroundColor, ContextCompat.getColor(getContext(), backgroundRes));
            textColor = attributes.getColor(StyleableIds.PermissionNotiView_rtp_textColor, ContextCompat.getColor(getContext(), textRes));
        } finally {
            attributes.recycle();
        }

        // updateView inflates and appends a new child on each call, so it should run only once per
        // view.
        updateView();
    }

    public final void updateView() {
        if (style == 0) {
            inflate(getContext(), LayoutIds.rtp_noti_image_view, this);
            ImageView ivIcon = findViewById(ViewIds.iv_noti_permission);
            if (icon == null) {
                icon = ContextCompat.getDrawable(getContext(), DrawableIds.rtp_noti_ic_warning);
            }
            ivIcon.setImageDrawable(icon);
        } else {
            inflate(getContext(), LayoutIds.rtp_noti_text_view, this);
            TextView tvText = findViewById(ViewIds.tv_noti_permission);
            // TextUtils.isEmpty covers both a missing and an empty rtp_text.
            if (TextUtils.isEmpty(text)) {
                text = getContext().getString(StringIds.rtp_noti);
            }
            tvText.setText(text);
            tvText.setBackgroundColor(backgroundColor);
            tvText.setTextColor(textColor);
        }
    }
}
