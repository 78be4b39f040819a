/*
 * Binds BlockedDialog to its layout. Each of the two ids is both a TextView field and a click
 * target, so a single lookup fills the field and receives the listener. The views are kept as
 * iKnewView and openView so unbind can detach their listeners after clearing the dialog's fields.
 * unbind throws if it is called again.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;

import unnamed.IKnewClickListener;
import unnamed.OpenClickListener;

public class BlockedDialog_ViewBinding implements Unbinder {
  public BlockedDialog target;

  public View iKnewView;

  public View openView;

  @UiThread
  public BlockedDialog_ViewBinding(BlockedDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and the handler: the same view is cast into the field and kept
    // as iKnewView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_i_knew_youtube_dialog, "field 'tvIknew' and method 'clickIknow'");
    // castView fails with the field description if the view exists but is not a TextView.
    target.tvIknew = Utils.castView(view, R.id.tv_i_knew_youtube_dialog, "field 'tvIknew'", TextView.class);
    iKnewView = view;
    view.setOnClickListener(new IKnewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_open_youtube_dialog, "field 'tvOpen' and method 'clickOpen'");
    target.tvOpen = Utils.castView(view, R.id.tv_open_youtube_dialog, "field 'tvOpen'", TextView.class);
    openView = view;
    view.setOnClickListener(new OpenClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedDialog target = this.target;
    // A second unbind arrives here with target already null and throws, because the first pass
    // already set the views to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvIknew = null;
    target.tvOpen = null;

    iKnewView.setOnClickListener(null);
    iKnewView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
