/*
 * Shows the fast save preference as a switch and flips it when its row is tapped. Each tap saves
 * the new value and starts FastSaveService with an update flag so its notification follows. The
 * About row opens AboutActivity. The views are bound by BaseActivity's onCreate before this class
 * uses them.
 */
package com.renritor.instavideo.photosaver;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.base.BaseActivity;
import com.renritor.instavideo.photosaver.download.FastSaveService;
import com.renritor.instavideo.photosaver.other.AboutActivity;

import unnamed.AppPreferences;

/**
 * Settings: the fast save switch, which the fast save notification follows, and the way to About.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.sw_fast_save)
    public SwitchCompat swFastSave;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which binds swFastSave; before that call the field is still
        // null.
        swFastSave.setChecked(AppPreferences.getInstance(this).isAutoFastSave());
    }

    @OnClick(R.id.view_fast_save)
    public void clickViewFastSave() {
        AppPreferences prefs = AppPreferences.getInstance(this);
        // The new value is derived from the stored preference, not from the switch, and is then
        // pushed to the switch, so the two cannot drift apart.
        boolean enabled = !prefs.isAutoFastSave();
        prefs.setAutoFastSave(enabled);
        swFastSave.setChecked(enabled);
        Intent intent = new Intent(this, FastSaveService.class);
        intent.putExtra("updateNotify", true);
        startService(intent);
    }

    @OnClick(R.id.view_about)
    public void clickAbout() {
        openActivity(AboutActivity.class);
    }
}
