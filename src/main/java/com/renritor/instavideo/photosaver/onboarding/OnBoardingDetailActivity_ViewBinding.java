/*
 * Wires the activity's two tab labels and its bottom area from a root view and attaches click
 * listeners to both tabs. The tab views are kept in fields so that unbind can detach those
 * listeners later. The target's fields are filled during construction and cleared by unbind, which
 * may run only once.
 */
package com.renritor.instavideo.photosaver.onboarding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.view.CustomTextView;

import unnamed.HowToDownloadTabClickListener;
import unnamed.ShareToSaveTabClickListener;

public class OnBoardingDetailActivity_ViewBinding implements Unbinder {
    public OnBoardingDetailActivity target;

    public View tabOneView;

    public View tabTwoView;

    @UiThread
    public OnBoardingDetailActivity_ViewBinding(final OnBoardingDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so a layout without this tab breaks binding at construction time.
        view = Utils.findRequiredView(source, R.id.tv_tab_one, "field 'tvTabOne' and method 'onViewClicked'");
        target.tvTabOne = Utils.castView(view, R.id.tv_tab_one, "field 'tvTabOne'", CustomTextView.class);
        // The tab view is stored so unbind can remove its listener without looking it up again.
        tabOneView = view;
        view.setOnClickListener(new HowToDownloadTabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_tab_two, "field 'tvTabTwo' and method 'onViewClicked'");
        target.tvTabTwo = Utils.castView(view, R.id.tv_tab_two, "field 'tvTabTwo'", CustomTextView.class);
        tabTwoView = view;
        view.setOnClickListener(new ShareToSaveTabClickListener(this, target));
        target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnBoardingDetailActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabOne = null;
        target.tvTabTwo = null;
        target.viewBottom = null;

        // Removing the listeners ends tab click handling once the binding is cleared. The view
        // fields are nulled only after their listeners are detached.
        tabOneView.setOnClickListener(null);
        tabOneView = null;
        tabTwoView.setOnClickListener(null);
        tabTwoView = null;
    }
}
