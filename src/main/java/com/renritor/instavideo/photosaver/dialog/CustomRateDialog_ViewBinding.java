/*
 * Wires the single tv_rate view to onRateClick and keeps that view so unbind can remove the
 * listener; the dialog has no fields to fill or clear.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;

import unnamed.RateClickListener;

public class CustomRateDialog_ViewBinding implements Unbinder {
  public CustomRateDialog target;

  public View rateView;

  @UiThread
  public CustomRateDialog_ViewBinding(CustomRateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_rate, "method 'onRateClick'");
    rateView = view;
    view.setOnClickListener(new RateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check on target makes unbind work only once: a second call throws before it touches
    // the already-null rateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rateView.setOnClickListener(null);
    rateView = null;
  }
}
