/*
 * Pins a child view to the bottom of its CoordinatorLayout and slides it downward in step with an
 * AppBarLayout scrolling away. layoutDependsOn makes the app bar the dependency. onLayoutChild
 * places the child at the bottom. onDependentViewChanged recomputes the child's translation
 * whenever the app bar moves.
 */
package com.app.platform.prowebview.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unused")
public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior<View> {
    public BottomNavigationViewBehavior() {
        super();
    }

    @SuppressWarnings("unused")
    public BottomNavigationViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
        // The app bar must use AppBarLayout.Behavior, since the cast and the offset read depend on
        // it.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // Integer math runs before the float cast. For an app bar 200px tall at offset -100 and a
        // child 56px tall: -(-100*56/200) = 28px down.
        float translationY = -(float) (behavior.getTopAndBottomOffset() * child.getMeasuredHeight()
                / dependency.getMeasuredHeight());

        child.setTranslationY(translationY);
        return false;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).topMargin = parent.getMeasuredHeight() - child.getMeasuredHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
