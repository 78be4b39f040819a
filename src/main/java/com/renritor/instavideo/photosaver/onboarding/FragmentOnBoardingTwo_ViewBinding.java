/*
 * Binds FragmentOnBoardingTwo's views from a root view and wires click listeners for its start and
 * next buttons. ivNext is cast to AppCompatImageView to match the fragment's field. unbind undoes
 * all of it and may run only once.
 */
package com.renritor.instavideo.photosaver.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renritor.instavideo.photosaver.R;

import unnamed.ShareToSaveNextClickListener;
import unnamed.ShareToSaveStartClickListener;

public class FragmentOnBoardingTwo_ViewBinding implements Unbinder {
    public FragmentOnBoardingTwo target;

    public View tvStartView;
    public View ivNextView;

    @UiThread
    public FragmentOnBoardingTwo_ViewBinding(final FragmentOnBoardingTwo target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the field when the id is missing, so the
        // layout must contain all four ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The description names both the field and the click method, since this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        tvStartView = view;
        view.setOnClickListener(new ShareToSaveStartClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'clickNextPage'");
        // The cast type must match the declared type of the fragment's field, or the cast fails.
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", AppCompatImageView.class);
        ivNextView = view;
        view.setOnClickListener(new ShareToSaveNextClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentOnBoardingTwo target = this.target;
        // Throws on a second unbind because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled first; the saved raw views remain so their listeners can still be
        // detached below.
        target.viewPager = null;
        target.tabLayout = null;
        target.tvStart = null;
        target.ivNext = null;

        tvStartView.setOnClickListener(null);
        tvStartView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
    }
}
