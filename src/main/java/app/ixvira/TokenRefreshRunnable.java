/*
 * RxJava Action that starts an asynchronous instance ID lookup and returns at once. The failure
 * and success listeners both hold this runnable, so they can reach its Aslytic when the task
 * finishes.
 */
package app.ixvira;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.functions.Action;

public class TokenRefreshRunnable implements Action {
    public final Aslytic aslytic;
    public final FirebaseInstanceId firebaseInstance;

    public TokenRefreshRunnable(Aslytic aslytic, FirebaseInstanceId firebaseInstance) {
        this.aslytic = aslytic;
        this.firebaseInstance = firebaseInstance;
    }

    @Override
    public void run() {
        // At most one of the two listeners fires for a finished task, depending on its outcome.
        firebaseInstance.getInstanceId()
                .addOnFailureListener(new TokenFailureListener(this))
                .addOnSuccessListener(new TokenSuccessListener(this));
    }
}
