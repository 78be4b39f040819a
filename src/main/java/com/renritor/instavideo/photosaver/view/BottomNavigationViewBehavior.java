/*
 * Pins a bottom view to the parent's lower edge and slides it down as an AppBarLayout scrolls
 * away, by the same fraction of its own height that the bar has moved.
 */
package com.renritor.instavideo.photosaver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior<View> {
   public BottomNavigationViewBehavior() {
   }

   public BottomNavigationViewBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return dependency instanceof AppBarLayout;
   }

   @Override
   public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
      // Integer arithmetic, as the offset is scaled in whole pixels before converting
      float offset = (float)(((AppBarLayout.Behavior)((CoordinatorLayout.LayoutParams)dependency.getLayoutParams()).getBehavior()).getTopAndBottomOffset() * child.getMeasuredHeight() / dependency.getMeasuredHeight());
      child.setTranslationY(-offset);
      return false;
   }

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      ((CoordinatorLayout.LayoutParams)child.getLayoutParams()).topMargin = parent.getMeasuredHeight() - child.getMeasuredHeight();
      return super.onLayoutChild(parent, child, layoutDirection);
   }
}
