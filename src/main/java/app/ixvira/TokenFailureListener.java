/*
 * Reports a failed token refresh task. It prints the stack trace and, when the Aslytic held by the
 * given TokenRefreshRunnable has a crashlytics object, logs the exception as a non-fatal warning.
 */
package app.ixvira;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Reports a failed token refresh.
 */
public class TokenFailureListener implements OnFailureListener {

    public final TokenRefreshRunnable refreshRunnable;

    public TokenFailureListener(TokenRefreshRunnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        e.printStackTrace();
        if (refreshRunnable.aslytic.crashlytics != null) {
            refreshRunnable.aslytic.crashlytics.logNonFatal(e);
        }
    }
}
