/*
 * Drives a permission landing screen end to end under Robolectric. open() builds a plain caller
 * activity and asks RequestConfig for the camera permission through the landing page with request
 * code 7. It then launches the captured intent as a LandingPageActivity and taps its enable view
 * so the system request goes out. Each test feeds a permission result, or a pause and resume, into
 * that activity and checks that it finishes and which result code it hands back to the caller.
 */
package com.norretor.runtimepermission.landingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.renritor.instavideo.photosaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.RequestConfig;

@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {

    /**
     * Returns the controller rather than the activity so a test can drive further lifecycle steps.
     * The asserts inside check each hand-off, so a failing open() shows which stage broke.
     */
    private ActivityController<LandingPageActivity> open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code 7 passed here must reappear on the captured launch, which ties the
        // landing page's eventual result to this call.
        new RequestConfig().addSources(caller, Manifest.permission.CAMERA).checkWithLandingPage(caller, 7);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(LandingPageActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<LandingPageActivity> controller = Robolectric.buildActivity(LandingPageActivity.class, started.intent).setup();
        LandingPageActivity activity = controller.get();
        // With a single permission added, the body list shows exactly one row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_body)).getAdapter().getItemCount());
        activity.findViewById(R.id.ldp_view_enable).performClick();
        // The enable tap must reach the system request with the camera permission first in the
        // array, and the result tests below rely on this request having been made.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        return controller;
    }

    @Test
    public void grantedPermissionsReturnOk() {
        LandingPageActivity activity = open().get();
        // The grant is recorded on the application shadow before the callback, so any real
        // permission check the activity makes agrees with the reported result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer the request itself, so the test calls the result callback
        // directly with a granted camera entry.
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void deniedPermissionsReturnCanceled() {
        LandingPageActivity activity = open().get();
        // The permission is left ungranted here, so a denied result must end with RESULT_CANCELED.
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void resumeWithEverythingGrantedFinishesAsEnabled() {
        ActivityController<LandingPageActivity> controller = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Pausing and resuming with the grant already in place checks that onResume alone notices
        // the permission and finishes with RESULT_OK, with no result callback involved.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());

        // Built without the intent from RequestConfig, the activity has nothing to ask for and is
        // already finishing once setup returns.
        LandingPageActivity withoutExtra = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        assertTrue(withoutExtra.isFinishing());
    }
}
