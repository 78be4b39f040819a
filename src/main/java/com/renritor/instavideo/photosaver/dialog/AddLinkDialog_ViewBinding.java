/*
 * Attaches AddLinkDialog to an inflated view. The constructor fills tvLink and installs click
 * listeners on the paste and download-link views, keeping those views so unbind can detach them
 * later. unbind works once: it clears the stored target first, so a second call throws instead of
 * touching views that were already set to null.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;

import unnamed.DownloadLinkClickListener;
import unnamed.PasteClickListener;

public class AddLinkDialog_ViewBinding implements Unbinder {
  public AddLinkDialog target;

  public View downloadLinkView;

  public View pasteView;

  @UiThread
  public AddLinkDialog_ViewBinding(AddLinkDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if tv_link is missing or is not an
    // EditText, so a layout change shows up here at bind time.
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_download_link, "method 'onViewClickedDownloadLink'");
    downloadLinkView = view;
    view.setOnClickListener(new DownloadLinkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_paste, "method 'onViewClicked'");
    pasteView = view;
    view.setOnClickListener(new PasteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLinkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvLink = null;

    downloadLinkView.setOnClickListener(null);
    downloadLinkView = null;
    pasteView.setOnClickListener(null);
    pasteView = null;
  }
}
