/*
 * Binds the home fragment's ad container and site list from the inflated layout, and attaches
 * click listeners to the tutorial view and the open-browser button. Those two clickable views have
 * no field in the fragment, so only this binding keeps them, and unbind uses them to detach the
 * listeners. A second unbind throws IllegalStateException.
 */
package com.renritor.instavideo.photosaver.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrevel.nativead.MatrixNativeAdView;
import com.renritor.instavideo.photosaver.R;

import unnamed.BrowserClickListener;
import unnamed.TutorialClickListener;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View tutorialView;

  public View browserView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Both views are required and checked against their class; neither gets a click listener.
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_home, "field 'layoutAdContainer'", MatrixNativeAdView.class);
    target.viewHomeSite = Utils.findRequiredViewAsType(source, R.id.view_home_site, "field 'viewHomeSite'", RecyclerView.class);
    // The description names only the method, because the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.view_tutorial, "method 'clickTutorial'");
    tutorialView = view;
    view.setOnClickListener(new TutorialClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_open_browser, "method 'clickOpenBrowser'");
    browserView = view;
    view.setOnClickListener(new BrowserClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first turns a repeated unbind into an exception instead of a null
    // dereference on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAdContainer = null;
    target.viewHomeSite = null;

    View view;
    view = tutorialView;
    view.setOnClickListener(null);
    tutorialView = null;
    view = browserView;
    view.setOnClickListener(null);
    browserView = null;
  }
}
