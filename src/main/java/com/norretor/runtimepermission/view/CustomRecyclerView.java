/*
 * RecyclerView whose height is capped at 370dp, converted to pixels for the screen density. Width
 * measuring is left to the parent's spec.
 */
package com.norretor.runtimepermission.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public static int dpToPx(Context context, int dp) {
        // Example: 370dp at density 2.75 gives 1017.5, which rounds to 1018 pixels.
        return Math.round(dp * (context.getResources().getDisplayMetrics().density));
    }

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int customHeightSetting = dpToPx(getContext(), 370);
        // Limit the height to at most 370dp
        heightSpec = MeasureSpec.makeMeasureSpec(customHeightSetting, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
