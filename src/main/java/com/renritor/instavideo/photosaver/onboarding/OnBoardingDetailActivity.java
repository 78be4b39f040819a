/*
 * Hosts two onboarding fragments in one container and lets two tab labels switch between them.
 * onCreate first reads the launch extras, which also shows or hides the bottom area, and then
 * shows the first fragment. Each tab click swaps the container content and flips the selected
 * state of both tabs. getIntentData touches viewBottom, so it runs after super.onCreate.
 * finishWithResult hands the tutorial type back to the caller.
 */
package com.renritor.instavideo.photosaver.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.base.BaseActivity;
import com.renritor.instavideo.photosaver.view.CustomTextView;

public class OnBoardingDetailActivity extends BaseActivity {
    @BindView(R.id.tv_tab_one)
    public CustomTextView tvTabOne;
    @BindView(R.id.tv_tab_two)
    public CustomTextView tvTabTwo;
    public FragmentTransaction transaction;
    public FragmentOnBoardingOne fragmentOne;
    public FragmentOnBoardingTwo fragmentTwo;

    @BindView(R.id.view_bottom)
    public ViewGroup viewBottom;

    public boolean fromHome;
    public int tutorialType;

    public final void getIntentData() {
        fromHome = getIntent().getBooleanExtra("from_home", false);
        // tutorialType defaults to 2 when the extra is absent, so a caller that passes nothing
        // gets the bottom area shown.
        tutorialType = getIntent().getIntExtra("type_tutorial", 2);

        // Only type 2 shows the bottom area. Any other value, for example 1, hides it with GONE,
        // so it also takes no layout space.
        viewBottom.setVisibility(tutorialType == 2 ? View.VISIBLE : View.GONE);
    }

    public int getTutorialType() {
        return tutorialType;
    }

    public boolean isFromHome() {
        return fromHome;
    }

    /**
     * Returns the tutorial type read at launch to the caller, as a result extra under the same key
     * it arrived with, and then closes.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("type_tutorial", tutorialType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onboarding_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        // Declare Fragment One and Two
        fragmentOne = new FragmentOnBoardingOne();
        fragmentTwo = new FragmentOnBoardingTwo();


        // Begin transaction replace fragment container
        transaction = getSupportFragmentManager().beginTransaction();
        // The tag "one" matches the tag used when tab one is clicked, so both paths register the
        // first fragment the same way.
        transaction.replace(R.id.container, fragmentOne, "one");
        // Every commit, including this first one, is pushed on the back stack.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @OnClick({R.id.tv_tab_one, R.id.tv_tab_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_one:
                // Both tabs' selected states are set explicitly, so exactly one tab looks selected
                // after any click.
                tvTabOne.setSelected(true);
                tvTabTwo.setSelected(false);
                // A fresh transaction is started on each switch because a committed
                // FragmentTransaction cannot be committed again.
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragmentOne, "one");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.tv_tab_two:
                tvTabOne.setSelected(false);
                tvTabTwo.setSelected(true);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragmentTwo, "two");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }
}
