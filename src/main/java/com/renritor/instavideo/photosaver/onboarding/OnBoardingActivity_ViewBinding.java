/*
 * Binds OnBoardingActivity's toolbar and attaches a click listener to each of its four tutorial
 * icons. Each icon view is kept so unbind can detach its listener later. unbind clears the toolbar
 * field and all listeners and may run only once.
 */
package com.renritor.instavideo.photosaver.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;

import unnamed.FacebookClickListener;
import unnamed.InstaClickListener;
import unnamed.TiktokClickListener;
import unnamed.TwitterClickListener;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  public OnBoardingActivity target;

  public View instaView;
  public View facebookView;
  public View twitterView;
  public View tiktokView;

  @UiThread
  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error quoting the description when an id is absent from the
    // layout, so the layout needs the toolbar and all four icons.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_open_browser_insta, "method 'clickInsta'");
    instaView = view;
    // Each listener receives both this binding and the activity it calls into.
    view.setOnClickListener(new InstaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_open_browser_facebook, "method 'clickFace'");
    facebookView = view;
    view.setOnClickListener(new FacebookClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_open_browser_twitter, "method 'clickTwitter'");
    twitterView = view;
    view.setOnClickListener(new TwitterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_open_browser_tiktok, "method 'clickTiktok'");
    tiktokView = view;
    view.setOnClickListener(new TiktokClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Detaching the listeners drops their references to the activity before the views are
    // released.
    instaView.setOnClickListener(null);
    instaView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    tiktokView.setOnClickListener(null);
    tiktokView = null;
  }
}
