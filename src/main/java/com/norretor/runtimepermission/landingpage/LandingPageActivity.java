/*
 * Shows a landing screen for the runtime permissions passed in the launching Intent and reports
 * the user's choice as an activity result. onCreate picks the layout, binds the buttons and fills
 * a RecyclerView. onResume rebuilds the list through PermissionUtils and finishes once nothing is
 * left. Tapping enable finishes at once if everything is granted, or may request the permissions
 * with code 1000. The answer to that request arrives in onRequestPermissionsResult. Close and back
 * finish with RESULT_CANCELED.
 */
package com.norretor.runtimepermission.landingpage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.PermissionUtils;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.PermissionAdapter;
import unnamed.PermissionResumeCallback;
import unnamed.PermissionResultCallback;
import unnamed.PermissionRationaleCallback;
import unnamed.PermissionRequestCallback;
import unnamed.PermissionItem;

public class LandingPageActivity extends Activity implements View.OnClickListener {

    static {
        // Lets AppCompat views load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Permissions currently shown; replaced with the refreshed list on each resume.
     */
    public List<PermissionItem> permissions;
    public PermissionAdapter adapter;

    // Entry points used by the permission callbacks
    public static void dispatchEnable(LandingPageActivity activity, boolean enable) {
        activity.finishWithEnable(enable);
    }

    public static void dispatchClose(LandingPageActivity activity, boolean close) {
        activity.finishWithClose(close);
    }

    /**
     * Replaces the activity's permission list and hands the same list back.
     */
    public static List<PermissionItem> updatePermissions(LandingPageActivity activity, List<PermissionItem> list) {
        activity.permissions = list;
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get Landing Page Layout from Intent
        Intent intent = getIntent();
        // 0 means no custom layout was given, which selects the default landing page layout.
        int layoutId = 0;
        if (intent != null) {
            layoutId = intent.getIntExtra("layout", 0);
        }
        setContentView(layoutId == 0 ? LayoutIds.rtp_activity_landing_page : layoutId);

        // bindCloseButton throws when the layout lacks ldp_view_enable, which aborts onCreate
        // before the list is filled.
        bindCloseButton();
        setupRecyclerView();
        loadAppIcon();
    }

    public final void loadAppIcon() {
        ImageView icon = findViewById(ViewIds.iv_app_icon);
        if (icon != null) {
            icon.setImageDrawable(getAppIcon());
        }
    }

    @Nullable
    public final Drawable getAppIcon() {
        try {
            return getApplicationContext().getPackageManager()
                    .getApplicationIcon(getApplicationContext().getApplicationInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void bindCloseButton() {
        try {
            // getIdentifier returns 0 when no such id exists, and the null check below then skips
            // the close button.
            @SuppressLint("DiscouragedApi") int closeViewId = getResources().getIdentifier("ldp_view_close", "id", getPackageName());
            View closeView = findViewById(closeViewId);
            if (closeView != null) {
                boolean cancelable = true;
                Intent intent = getIntent();
                if (intent != null) {
                    // A non-cancelable page hides the close view but keeps its layout space.
                    cancelable = intent.getBooleanExtra("cancelable", true);
                    closeView.setVisibility(cancelable ? View.VISIBLE : View.INVISIBLE);
                    closeView.setClickable(cancelable);
                }
                closeView.setOnClickListener(this);
            }
        } catch (Exception ignored) {
            Log.d("LandingPageActivity", "Landing Page Activity doesn't have close button");
        }
        View enableView = findViewById(ViewIds.ldp_view_enable);
        if (enableView == null) {
            throw new Resources.NotFoundException("Landing Page layout must have a view with id ldp_view_enable.");
        }
        enableView.setOnClickListener(this);
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(ViewIds.rv_body);
        if (recyclerView == null) {
            return;
        }
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The extra must hold an ArrayList of PermissionItem under "permission". If it is absent,
        // permissions and the adapter's data are null.
        permissions = (ArrayList<PermissionItem>) intent.getSerializableExtra("permission");
        adapter = new PermissionAdapter(this, permissions);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null adapter means there was no RecyclerView or no Intent, so the resume-time checks
        // are skipped.
        if (adapter == null) return;

        // This runs on every resume, including after the system permission dialog closes, so the
        // list reflects the current state.
        permissions = PermissionUtils.refreshPermissions(this, permissions);
        // An empty result still finishes with RESULT_OK, but with click_enable=false.
        if (permissions == null || permissions.isEmpty()) {
            // Nothing left to request.
            finishWithEnable(false);
            return;
        }

        adapter.clear();
        // Defaults to true. A HashSet then drops duplicates by PermissionItem's equals and
        // hashCode, and the original order is lost.
        boolean gatherGroup = getIntent().getBooleanExtra("gather_permission", true);
        if (gatherGroup) {
            Set<PermissionItem> set = new HashSet<>(permissions);
            List<PermissionItem> list = new ArrayList<>(set);
            adapter.setData(list);
        } else {
            adapter.setData(permissions);
        }

        PermissionUtils.checkPermissionStatus(LandingPageActivity.this, permissions, new PermissionResumeCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made from onClick with code 1000 is handled.
        if (requestCode != 1000) {
            return;
        }
        PermissionUtils.handleResult(LandingPageActivity.this, permissions, grantResults, new PermissionResultCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Back press is treated like the close button.
        finishWithClose(true);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.ldp_view_close) {
            // Close Landing Page event
            finishWithClose(true);
        } else if (id == ViewIds.ldp_view_enable) {
            // Click Enable event
            boolean allGranted = PermissionUtils.hasPermissions(this, permissions);
            // Everything is already granted, so finish without asking again.
            if (allGranted) {
                finishWithEnable(true);
                return;
            }
            // The request goes out only when checkShouldShowRationale returns true.
            boolean shouldShowRationale = PermissionUtils.checkShouldShowRationale(this, permissions, new PermissionRationaleCallback(this));
            if (shouldShowRationale) {
                PermissionUtils.requestPermissions(LandingPageActivity.this, permissions, true, 1000, new PermissionRequestCallback(this));
            }
        }
    }

    /**
     * Success path: RESULT_OK with the click_enable flag for the caller's onActivityResult.
     */
    public final void finishWithEnable(boolean enable) {
        Intent data = new Intent();
        data.putExtra("click_enable", enable);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Cancel path: RESULT_CANCELED with click_close, used by the close button and back press.
     */
    public final void finishWithClose(boolean close) {
        Intent data = new Intent();
        data.putExtra("click_close", close);
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }
}
