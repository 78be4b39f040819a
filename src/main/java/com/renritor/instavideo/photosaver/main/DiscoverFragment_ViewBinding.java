/*
 * Butter Knife binding for DiscoverFragment. The constructor finds each required view in the
 * source layout, assigns it to the fragment's fields and wires the open-browser and reload views
 * to click listeners; unbind reverses all of it. The binding keeps the two clickable views itself,
 * so unbind can detach their listeners after the fragment's fields are cleared.
 */
package com.renritor.instavideo.photosaver.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.view.CustomTextView;

import unnamed.DiscoverOpenBrowserClickListener;
import unnamed.DiscoverReloadClickListener;

public class DiscoverFragment_ViewBinding implements Unbinder {
  public DiscoverFragment target;

  public View viewTvReload;

  public View viewTvOpenBrowser;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or its view has another
    // type, so the layout must hold all six field ids plus tv_reload.
    target.recycleViewDiscover = Utils.findRequiredViewAsType(source, R.id.recycle_view_discover, "field 'recycleViewDiscover'", RecyclerView.class);
    target.viewLoadMore = Utils.findRequiredViewAsType(source, R.id.view_load_more, "field 'viewLoadMore'", LinearLayout.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", LinearLayout.class);
    // This one view is both the tvOpenBrowser field and the source of the onViewClicked click.
    view = Utils.findRequiredView(source, R.id.tv_open_browser, "field 'tvOpenBrowser' and method 'onViewClicked'");
    target.tvOpenBrowser = Utils.castView(view, R.id.tv_open_browser, "field 'tvOpenBrowser'", CustomTextView.class);
    viewTvOpenBrowser = view;
    view.setOnClickListener(new DiscoverOpenBrowserClickListener(this, target));
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RelativeLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // tv_reload gets no field; only its click listener is attached, and the view is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewReload'");
    viewTvReload = view;
    view.setOnClickListener(new DiscoverReloadClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs later must check
    // them.
    target.recycleViewDiscover = null;
    target.viewLoadMore = null;
    target.viewNoInternet = null;
    target.tvOpenBrowser = null;
    target.viewLoading = null;
    target.swipeContainer = null;

    viewTvOpenBrowser.setOnClickListener(null);
    viewTvOpenBrowser = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
  }
}
