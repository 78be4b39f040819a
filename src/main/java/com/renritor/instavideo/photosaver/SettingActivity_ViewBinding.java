/*
 * Fills SettingActivity's toolbar and switch fields from the inflated layout and sends the two
 * rows' clicks to their listeners. unbind clears those fields and listeners and nulls target, and
 * that null is how a second call is detected.
 */
package com.renritor.instavideo.photosaver;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.FastSaveClickListener;
import unnamed.SettingAboutClickListener;

/**
 * Binds SettingActivity's toolbar and fast save switch, and routes the fast save and About rows'
 * clicks; unbind reverses it and may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View fastSaveView;

  public View aboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or, for the typed form, has
    // another class, naming the field or method in the message, so a layout that drops a view
    // fails here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swFastSave = Utils.findRequiredViewAsType(source, R.id.sw_fast_save, "field 'swFastSave'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.view_fast_save, "method 'clickViewFastSave'");
    fastSaveView = view;
    // The row's view is kept so that unbind can detach this listener.
    view.setOnClickListener(new FastSaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_about, "method 'clickAbout'");
    aboutView = view;
    view.setOnClickListener(new SettingAboutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references means the activity no longer holds these views after
    // unbinding.
    target.toolbar = null;
    target.swFastSave = null;

    fastSaveView.setOnClickListener(null);
    fastSaveView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
