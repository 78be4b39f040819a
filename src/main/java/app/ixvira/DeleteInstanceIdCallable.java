/*
 * Deletes the Firebase instance ID in the background. It skips the deletion only while
 * Util.enabled is false and the instance is null or has an empty ID. The stored Aslytic is not
 * read by call.
 */
package app.ixvira;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Callable;

public class DeleteInstanceIdCallable implements Callable<Object> {
    public final Aslytic aslytic;
    public final FirebaseInstanceId firebaseInstance;

    public DeleteInstanceIdCallable(Aslytic aslytic, FirebaseInstanceId firebaseInstance) {
        this.aslytic = aslytic;
        this.firebaseInstance = firebaseInstance;
    }

    @Override
    public Boolean call() throws Exception {
        // With Util.enabled true, neither guard applies and deleteInstanceId always runs. The
        // result is null on every path.
        boolean b = Util.enabled;
        if (!b
                && firebaseInstance == null
                || !b
                && TextUtils.isEmpty(firebaseInstance.getId())) {
            return null;
        }
        firebaseInstance.deleteInstanceId();
        return null;
    }
}
