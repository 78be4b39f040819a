package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reads the answers.
 */
public class PermissionUtils {

    /**
     * Asks for the request's permissions that are not granted yet; when all are granted already, its
     * callback is told so at once.
     */
    public static void request(Activity activity, int requestCode, RequestConfig config) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : config.getItems()) {
            if (ContextCompat.checkSelfPermission(activity, item.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.getPermission());
            }
        }
        if (missing.isEmpty()) {
            config.getListener().onAllowed();
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static boolean hasPermissions(Activity activity, List<PermissionItem> items) {
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(activity, item.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes the answer of a permission request on: allowed only when every permission was granted.
     */
    public static void handleResult(Activity activity, String[] permissions, int[] grantResults, Callback callback) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        if (grantResults.length > 0) {
            callback.onAllowed();
        } else {
            callback.onDenied();
        }
    }

    /** The items that are not granted yet; null stays null. */
    public static List<PermissionItem> refreshPermissions(Activity activity, List<PermissionItem> items) {
        if (items == null) {
            return null;
        }
        List<PermissionItem> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(activity, item.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item);
            }
        }
        return missing;
    }

    /** Tells the callback whether all the items are granted now. */
    public static void checkPermissionStatus(Activity activity, List<PermissionItem> items, Callback callback) {
        if (hasPermissions(activity, items)) {
            callback.onAllowed();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Tells the callback (onDenied) when the system wants the reason for a missing permission
     * explained first; the request may go on in either case.
     */
    public static boolean checkShouldShowRationale(Activity activity, List<PermissionItem> items, Callback callback) {
        for (PermissionItem item : refreshPermissions(activity, items)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, item.getPermission())) {
                callback.onDenied();
                break;
            }
        }
        return true;
    }

    /** Asks for the items that are not granted yet, as request does. */
    public static void requestPermissions(Activity activity, List<PermissionItem> items, boolean onlyMissing, int requestCode, Callback callback) {
        request(activity, requestCode, new RequestConfig().setItems(items).setListener(callback));
    }
}
