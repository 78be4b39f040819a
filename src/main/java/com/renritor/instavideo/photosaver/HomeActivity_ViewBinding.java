/*
 * Connects HomeActivity to its inflated layout: the constructor looks up each required view by id,
 * stores it on the target, and attaches click listeners to the four clickable views; unbind undoes
 * all of it. The clickable views are kept in fields so their listeners can be removed later.
 */
package com.renritor.instavideo.photosaver;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrevel.nativead.MatrixNativeAdView;
import com.google.android.material.tabs.TabLayout;

import unnamed.SettingClickListener;
import unnamed.ExitAdClickListener;
import unnamed.ExitAppClickListener;
import unnamed.TutorialButtonClickListener;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  public View layoutAdsExitAppView;

  public View exitAppView;

  public View settingView;

  public View tutorialView;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_ads_exit_app, "field 'layoutAdExitApp' and method 'clickCancelAds'");
    target.layoutAdExitApp = Utils.castView(view, R.id.layout_ads_exit_app, "field 'layoutAdExitApp'", ViewGroup.class);
    layoutAdsExitAppView = view;
    view.setOnClickListener(new ExitAdClickListener(this, target));
    target.layoutAdBottom = Utils.findRequiredViewAsType(source, R.id.layout_ad_bottom, "field 'layoutAdBottom'", MatrixNativeAdView.class);
    target.viewAdsBottom = Utils.findRequiredViewAsType(source, R.id.view_ads_bottom, "field 'viewAdsBottom'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_app, "method 'clickExit'");
    exitAppView = view;
    view.setOnClickListener(new ExitAppClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'clickSetting'");
    settingView = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_tutorial, "method 'clickTutorial'");
    tutorialView = view;
    view.setOnClickListener(new TutorialButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.layoutAdExitApp = null;
    target.layoutAdBottom = null;
    target.viewAdsBottom = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    layoutAdsExitAppView.setOnClickListener(null);
    layoutAdsExitAppView = null;
    exitAppView.setOnClickListener(null);
    exitAppView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    tutorialView.setOnClickListener(null);
    tutorialView = null;
  }
}
