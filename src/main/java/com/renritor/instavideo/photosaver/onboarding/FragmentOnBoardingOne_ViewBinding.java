/*
 * Binds FragmentOnBoardingOne's pager, tabs, start text and next arrow from a root view, and
 * attaches click listeners to the last two. unbind reverses all of it. The constructor must run
 * before the fragment touches these fields, and unbind may run only once.
 */
package com.renritor.instavideo.photosaver.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renritor.instavideo.photosaver.R;

import unnamed.HowToDownloadNextClickListener;
import unnamed.HowToDownloadStartClickListener;

public class FragmentOnBoardingOne_ViewBinding implements Unbinder {
  public FragmentOnBoardingOne target;

  public View tvStartView;
  public View ivNextView;

  @UiThread
  public FragmentOnBoardingOne_ViewBinding(final FragmentOnBoardingOne target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that quotes the field and method description when
    // the id is absent from the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // tv_start serves both as the tvStart field and as the click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    // The raw views are kept so unbind can still detach their listeners after the fragment's
    // fields are cleared.
    tvStartView = view;
    view.setOnClickListener(new HowToDownloadStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'clickNextPage'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new HowToDownloadNextClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentOnBoardingOne target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvStart = null;
    target.ivNext = null;

    // Detaching the listeners drops their reference back to the fragment and this binding.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
