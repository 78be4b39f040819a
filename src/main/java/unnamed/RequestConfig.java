/*
 * Holds the settings for a permission request: open mode, enabled flag, PermissionItem list and
 * result callback. Every setter except setEnabled returns this, so calls can be chained.
 * addSources builds the item list from permission strings. checkWithLandingPage passes a copy of
 * that list to LandingPageActivity and waits for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;

import java.util.ArrayList;
import java.util.List;

public class RequestConfig {
    public OpenMode openMode;
    public boolean enabled = true;
    public List<PermissionItem> items;
    public Callback listener;

    /**
     * Defaults: NORMAL open mode, enabled, items null until set or added.
     */
    public RequestConfig() {
        openMode = OpenMode.NORMAL;
    }

    public OpenMode getOpenMode() {
        return openMode;
    }

    public List<PermissionItem> getItems() {
        return items;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RequestConfig setItems(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    /**
     * A missing listener is filled lazily with a DefaultCallback bound to this config. As a result
     * this never returns null, and repeated calls return the same instance until setListener
     * replaces it.
     */
    public Callback getListener() {
        if (listener == null) {
            listener = new DefaultCallback(this);
        }
        return listener;
    }

    public RequestConfig setListener(Callback listener) {
        this.listener = listener;
        return this;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Replaces the list rather than appending to it: the existing list is cleared before the
     * sources are added. With no sources the list ends up empty, not null.
     */
    public RequestConfig addSources(Context context, String... sources) {
        if (items == null)
            items = new ArrayList<>();
        items.clear();
        for (String item : sources) {
            items.add(new PermissionItem(context, item));
        }
        return this;
    }

    /**
     * Opens the landing page for these items (OUTAPP requests); its Enable / Close answer comes to
     * the activity's onActivityResult with this request code.
     */
    public void checkWithLandingPage(Activity activity, int requestCode) {
        // items is copied into a new ArrayList for the extra. Items must be set or added first,
        // because a null list makes that constructor throw NullPointerException.
        Intent intent = new Intent(activity, LandingPageActivity.class)
                .putExtra("permission", new ArrayList<PermissionItem>(items))
                .putExtra("layout", 0)
                .putExtra("cancelable", true)
                .putExtra("gather_permission", true);
        activity.startActivityForResult(intent, requestCode);
    }
}
