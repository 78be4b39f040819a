/*
 * Shows a fixed three-page sharing tutorial in a pager with tab dots. Unlike
 * FragmentOnBoardingOne, it ignores the host's tutorial type. onActivityCreated takes the host
 * before setupViewPager, which needs it for the start button label. The next arrow advances one
 * page, and the start button calls finishWithResult on the host.
 */
package com.renritor.instavideo.photosaver.onboarding;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.renritor.instavideo.photosaver.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.OnboardingPagerAdapter;
import unnamed.ShareToSavePageChangeListener;
import unnamed.OnboardingPage;

public class FragmentOnBoardingTwo extends BaseFragment {

  @BindView(R.id.view_pager)
  public ViewPager viewPager;
  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;
  @BindView(R.id.tv_start)
  public TextView tvStart;
  @BindView(R.id.iv_next)
  public AppCompatImageView ivNext;

  public OnBoardingDetailActivity activity;
  public OnboardingPagerAdapter adapter;

  /**
   * Static accessor for the adapter; it returns null before setupViewPager runs.
   */
  public static OnboardingPagerAdapter getAdapter(FragmentOnBoardingTwo fragment) {
    return fragment.adapter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_onboarding;
  }

  /**
   * Always three pages, so clickNextPage stops advancing at index 2.
   */
  public final List<OnboardingPage> createPages() {
    List<OnboardingPage> items = new ArrayList<>();
    items.add(new OnboardingPage(R.drawable.ic_t_insta, R.drawable.ic_i4, R.string.tt_insta_share1));
    items.add(new OnboardingPage(R.drawable.ic_t_insta, R.drawable.ic_i5, R.string.tt_insta_share2));
    items.add(new OnboardingPage(R.drawable.ic_t_insta, R.drawable.ic_i6, R.string.page3_sub));

    return items;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The host must be OnBoardingDetailActivity or the cast fails. It is set before
    // setupViewPager, which reads isFromHome.
    activity = (OnBoardingDetailActivity) getActivity();
    setupViewPager();
  }

  @OnClick(R.id.iv_next)
  public void clickNextPage() {
    try {
      int nextPosition = viewPager.getCurrentItem() + 1;
      // On the last page nextPosition equals the count and the click is ignored. Any exception is
      // printed rather than thrown.
      if (adapter != null && nextPosition >= adapter.getCount()) {
        return;
      }
      viewPager.setCurrentItem(nextPosition);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public final void setupViewPager() {
    adapter = new OnboardingPagerAdapter(getContext(), createPages());
    viewPager.setAdapter(adapter);
    // The true flag keeps the tabs updated when the adapter's data changes.
    tabLayout.setupWithViewPager(viewPager, true);
    viewPager.addOnPageChangeListener(new ShareToSavePageChangeListener(this));

    int text = activity.isFromHome() ? R.string.try_it : R.string.all_start;
    tvStart.setText(getString(text));
  }

  @OnClick(R.id.tv_start)
  public void onViewClicked() {
    // activity is null until onActivityCreated, so earlier clicks do nothing.
    if (activity != null) {
      activity.finishWithResult();
    }
  }
}
