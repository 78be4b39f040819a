/*
 * Binds BrowserSocialDownloadActivity's view fields from a source view and attaches listeners that
 * call its click methods, keeping each clicked view in a field of its own. unbind nulls the
 * target's fields, removes those listeners and clears target. The one-argument constructor binds
 * against the activity's window decor view. Most clicks go through DebouncingOnClickListener, and
 * the tutorial row goes through DownloadTutorialClickListener.
 */
package com.renritor.instavideo.photosaver.browser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.platform.prowebview.webview.CustomWebView;
import com.calrevel.nativead.MatrixNativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.renritor.instavideo.photosaver.R;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DownloadTutorialClickListener;

/**
 * Connects BrowserSocialDownloadActivity to its layout: the views of its @BindView fields and the
 * clicks of its @OnClick methods.
 */
public class BrowserSocialDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  public BrowserSocialDownloadActivity target;

  /**
   * Each view_ field holds a clickable view so that unbind can remove its listener; these
   * references are separate from the target's own fields.
   */
  public View view_img_menu_download;

  public View view_img_menu_home;

  public View view_img_menu_next;

  public View view_img_menu_prev;

  public View view_iv_play;

  public View view_layout_video_list;

  public View view_tv_download_video_later;

  public View view_tv_download_video_now;

  public View view_view_download_found;

  public View view_iv_reload_browser;

  public View view_layout_video_how_download_video;

  @UiThread
  public BrowserSocialDownloadActivity_ViewBinding(BrowserSocialDownloadActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id looked up below, and the target's fields are overwritten each
   * time a binding is made.
   */
  @UiThread
  public BrowserSocialDownloadActivity_ViewBinding(final BrowserSocialDownloadActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different class, throws here with the quoted field name in the
    // message, so the layout and the field declarations must agree.
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tv_count_found, "field 'tvFound'", TextView.class);
    target.ivFound = Utils.findRequiredViewAsType(source, R.id.iv_download_found, "field 'ivFound'", GifImageView.class);
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.rv_browser_videoList, "field 'recyclerVideo'", RecyclerView.class);
    // A view that is both a field and a click source is looked up once with findRequiredView, then
    // cast for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.view_download_found, "field 'videosFoundHUD' and method 'downloadClick'");
    target.videosFoundHUD = Utils.castView(view, R.id.view_download_found, "field 'videosFoundHUD'", ViewGroup.class);
    view_view_download_found = view;
    view = Utils.findRequiredView(source, R.id.layout_video_list, "field 'viewVideoFound' and method 'onClickVideo'");
    target.viewVideoFound = Utils.castView(view, R.id.layout_video_list, "field 'viewVideoFound'", ViewGroup.class);
    view_layout_video_list = view;
    target.viewVideoEmpty = Utils.findRequiredViewAsType(source, R.id.layout_video_empty, "field 'viewVideoEmpty'", ViewGroup.class);
    target.viewVideoControl = Utils.findRequiredViewAsType(source, R.id.layout_btn_control_video, "field 'viewVideoControl'", ViewGroup.class);
    target.layoutPopupMessage = Utils.findRequiredViewAsType(source, R.id.layout_popup_message, "field 'layoutPopupMessage'", ViewGroup.class);
    target.ivDownloadIcon = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivDownloadIcon'", ImageView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline_download_list, "field 'guideline'", Guideline.class);
    target.tvNameVideo = Utils.findRequiredViewAsType(source, R.id.tv_name_video, "field 'tvNameVideo'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.ed_searchview, "field 'searchView'", EditText.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_icon_fav, "field 'ivFav'", ImageView.class);
    target.ivBrowserBack = Utils.findRequiredViewAsType(source, R.id.bt_browser_prev, "field 'ivBrowserBack'", ImageView.class);
    target.ivBrowserForward = Utils.findRequiredViewAsType(source, R.id.bt_browser_next, "field 'ivBrowserForward'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_reload_browser, "field 'ivReload' and method 'onViewClicked'");
    target.ivReload = Utils.castView(view, R.id.iv_reload_browser, "field 'ivReload'", ImageView.class);
    view_iv_reload_browser = view;
    // The ad container field is declared as MatrixNativeAdView, so the layout must use that class
    // for this id.
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_video_found, "field 'layoutAdContainer'", MatrixNativeAdView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'webView'", CustomWebView.class);
    // Views bound only for clicks get no target field; only this binding keeps a reference to
    // them.
    view = Utils.findRequiredView(source, R.id.img_menu_download, "method 'clickMenuDownload'");
    view_img_menu_download = view;
    view = Utils.findRequiredView(source, R.id.img_menu_home, "method 'clickMenuHome'");
    view_img_menu_home = view;
    view = Utils.findRequiredView(source, R.id.img_menu_next, "method 'clickMenuNext'");
    view_img_menu_next = view;
    view = Utils.findRequiredView(source, R.id.img_menu_prev, "method 'clickMenuPrev'");
    view_img_menu_prev = view;
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'clickOpenPlayVideo'");
    view_iv_play = view;
    // The later and now buttons and the video list row all call the same onClickVideo with the
    // clicked view, so that method must tell them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_download_video_later, "method 'onClickVideo'");
    view_tv_download_video_later = view;
    view = Utils.findRequiredView(source, R.id.tv_download_video_now, "method 'onClickVideo'");
    view_tv_download_video_now = view;
    view = Utils.findRequiredView(source, R.id.layout_video_how_download_video, "method 'openDownloadTutorial'");
    view_layout_video_how_download_video = view;
    // Listeners are attached only after every lookup has succeeded, so a missing view aborts
    // binding before any click can reach a half-bound activity.
    view_img_menu_download.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenuDownload();
      }
    });
    view_img_menu_home.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenuHome();
      }
    });
    view_img_menu_next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenuNext();
      }
    });
    view_img_menu_prev.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenuPrev();
      }
    });
    view_iv_play.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenPlayVideo();
      }
    });
    view_layout_video_list.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo(p0);
      }
    });
    view_tv_download_video_later.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo(p0);
      }
    });
    view_tv_download_video_now.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo(p0);
      }
    });
    view_view_download_found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // downloadClick takes no view, unlike onClickVideo, so the found-videos HUD is its only
        // source.
        target.downloadClick();
      }
    });
    view_iv_reload_browser.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the reload view, the same view that is bound to ivReload.
        target.onViewClicked(p0);
      }
    });
    // Unlike the other rows, this one gets a DownloadTutorialClickListener built from this binding
    // and the target instead of an inline debouncing listener.
    view_layout_video_how_download_video.setOnClickListener(new DownloadTutorialClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared through it after this.target has been nulled.
    BrowserSocialDownloadActivity target = this.target;
    // unbind is one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding set are nulled; the rest of the activity's state is left as it
    // is.
    target.tvFound = null;
    target.ivFound = null;
    target.recyclerVideo = null;
    target.videosFoundHUD = null;
    target.viewVideoFound = null;
    target.viewVideoEmpty = null;
    target.viewVideoControl = null;
    target.layoutPopupMessage = null;
    target.ivDownloadIcon = null;
    target.guideline = null;
    target.tvNameVideo = null;
    target.searchView = null;
    target.ivFav = null;
    target.ivBrowserBack = null;
    target.ivBrowserForward = null;
    target.ivReload = null;
    target.layoutAdContainer = null;
    target.appBarLayout = null;
    // The web view field is dropped, but the web view itself is not destroyed here.
    target.webView = null;

    // Each listener is removed before its reference is dropped, so these views stop calling into
    // the target if they outlive the binding.
    view_img_menu_download.setOnClickListener(null);
    view_img_menu_download = null;
    view_img_menu_home.setOnClickListener(null);
    view_img_menu_home = null;
    view_img_menu_next.setOnClickListener(null);
    view_img_menu_next = null;
    view_img_menu_prev.setOnClickListener(null);
    view_img_menu_prev = null;
    view_iv_play.setOnClickListener(null);
    view_iv_play = null;
    view_layout_video_list.setOnClickListener(null);
    view_layout_video_list = null;
    view_tv_download_video_later.setOnClickListener(null);
    view_tv_download_video_later = null;
    view_tv_download_video_now.setOnClickListener(null);
    view_tv_download_video_now = null;
    view_view_download_found.setOnClickListener(null);
    view_view_download_found = null;
    view_iv_reload_browser.setOnClickListener(null);
    view_iv_reload_browser = null;
    view_layout_video_how_download_video.setOnClickListener(null);
    view_layout_video_how_download_video = null;
  }
}
