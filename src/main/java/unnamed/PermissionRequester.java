/*
 * Starts a permission request for an activity using stored options, and throws for the OUTAPP open
 * mode.
 */
package unnamed;

import android.app.Activity;

public class PermissionRequester {
    public RequestConfig options;

    public PermissionRequester(RequestConfig options) {
        this.options = options;
    }

    public void request(Activity act, int code) {
        OpenMode openMode = options.getOpenMode();
        if (openMode == OpenMode.OUTAPP) {
            throw new UnsupportedOperationException("You have to call method PermissionOptions.checkWithLandingPage()" +
                    " when using PermissionType.OUTAPP");
        }
        // The options are passed on with their enabled flag turned off.
        options.setEnabled(false);
        PermissionUtils.request(act, code, options);
    }

}
