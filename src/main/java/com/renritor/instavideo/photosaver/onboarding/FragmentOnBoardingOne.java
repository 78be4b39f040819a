/*
 * Shows one tutorial pager for the type chosen in the host activity. onActivityCreated takes the
 * host, then setupViewPager builds three pages from the host's tutorial type and attaches them
 * with tab dots and a page listener. The next arrow moves one page forward. The start button hands
 * control back through finishWithResult.
 */
package com.renritor.instavideo.photosaver.onboarding;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.renritor.instavideo.photosaver.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.HowToDownloadPageChangeListener;
import unnamed.OnboardingPagerAdapter;
import unnamed.OnboardingPage;

public class FragmentOnBoardingOne extends BaseFragment {

  @BindView(R.id.view_pager)
  public ViewPager viewPager;
  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;
  @BindView(R.id.tv_start)
  public TextView tvStart;
  @BindView(R.id.iv_next)
  public ImageView ivNext;

  public OnBoardingDetailActivity activity;
  public OnboardingPagerAdapter adapter;

  /**
   * Static accessor for the adapter; it returns null until setupViewPager has run.
   */
  public static OnboardingPagerAdapter getAdapter(FragmentOnBoardingOne fragment) {
    return fragment.adapter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_onboarding;
  }

  /**
   * A type outside 1 to 4 matches no case and yields an empty pager.
   */
  public final List<OnboardingPage> createPages() {
    int type = activity.getTutorialType();
    List<OnboardingPage> items = new ArrayList<>();
    // 1 Facebook, 2 Instagram, 3 TikTok, 4 Twitter
    switch (type) {
      case 1:
        items.add(new OnboardingPage(R.drawable.ic_t_fb, R.drawable.ic_f1, R.string.page11_sub));
        items.add(new OnboardingPage(R.drawable.ic_t_fb, R.drawable.ic_f2, R.string.page2_sub));
        items.add(new OnboardingPage(R.drawable.ic_t_fb, R.drawable.ic_f3, R.string.page3_sub));
        break;
      case 2:
        items.add(new OnboardingPage(R.drawable.ic_t_insta, R.drawable.ic_i1, R.string.page1_sub));
        items.add(new OnboardingPage(R.drawable.ic_t_insta, R.drawable.ic_i2, R.string.page2_sub));
        items.add(new OnboardingPage(R.drawable.ic_t_insta, R.drawable.ic_i3, R.string.page3_sub));
        break;
      case 3:
        items.add(new OnboardingPage(R.drawable.ic_t_tk, R.drawable.ic_tk1, R.string.page11_sub));
        items.add(new OnboardingPage(R.drawable.ic_t_tk, R.drawable.ic_tk2, R.string.page2_sub));
        items.add(new OnboardingPage(R.drawable.ic_t_tk, R.drawable.ic_tk3, R.string.page3_sub));
        break;
      case 4:
        items.add(new OnboardingPage(R.drawable.ic_t_twt, R.drawable.ic_t1, R.string.page1_sub));
        items.add(new OnboardingPage(R.drawable.ic_t_twt, R.drawable.ic_t2, R.string.page2_sub));
        items.add(new OnboardingPage(R.drawable.ic_t_twt, R.drawable.ic_t3, R.string.page3_sub));
        break;
    }
    return items;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Assumes the host is OnBoardingDetailActivity, so any other host fails the cast. It must be
    // set before setupViewPager, which reads both the tutorial type and isFromHome from it.
    activity = (OnBoardingDetailActivity) getActivity();
    setupViewPager();
  }

  @OnClick(R.id.iv_next)
  public void clickNextPage() {
    try {
      int nextPosition = viewPager.getCurrentItem() + 1;
      // Example with three pages: on index 2 the next index is 3, which is not below the count, so
      // the click does nothing. With no adapter the check is skipped and the pager gets the index
      // directly.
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
    // The true flag keeps the tabs in step when the adapter's data changes.
    tabLayout.setupWithViewPager(viewPager, true);
    viewPager.addOnPageChangeListener(new HowToDownloadPageChangeListener(this));

    // The label depends on whether the tutorial was opened from the home screen.
    int text = activity.isFromHome()?R.string.try_it: R.string.all_start;
    tvStart.setText(getString(text));
  }

  @OnClick(R.id.tv_start)
  public void onViewClicked() {
    // activity stays null until onActivityCreated runs, so a click before then is ignored.
    if (activity!=null){
      activity.finishWithResult();
    }
  }
}
