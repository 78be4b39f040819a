/*
 * Builds and fires one analytics action. Callers chain with, action, addParam and delay, then call
 * record. record skips the action when its Aslytic flag is already set; otherwise it waits the
 * delay on the main thread and hands the collected params to the matching sender. The referrer
 * action sends at once when a referrer param was supplied, and otherwise asks the install referrer
 * service first. Unknown action numbers fall through to the user info path. Aslytic.init must have
 * run before record, since the flag checks and the senders read Aslytic.instance().
 */
package app.ixvira.event;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ixvira.Aslytic;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

/**
 * Records one analytics action, after an optional delay, unless Aslytic's flag says it was
 * recorded already: 0 the install referrer (ReferrerEvent), 1 the registration with the messaging
 * token (RegistrationEvent), 2 the user info (SessionEvent).
 */
public final class AslyticEvent {

    private static final String TAG = "AslyticEvent";
    public static final int ACTION_REFERRER = 0;
    public static final int ACTION_REGISTRATION = 1;
    public static final int ACTION_USER_INFO = 2;

    /** Selects the senders' alternate flow; 0 in this build. */
    public static int mode;
    public static int flowFlag;

    public final Context context;
    public final Map<String, Object> params = new HashMap<>();
    /**
     * Defaults to 0, so an event built without action() is treated as the referrer action.
     */
    private int action;
    /**
     * Without a delay() call this is 0 seconds, and the timer still posts the send to the main
     * thread instead of running it inline.
     */
    private long delay;
    private TimeUnit unit = TimeUnit.SECONDS;

    private AslyticEvent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AslyticEvent with(Context context) {
        return new AslyticEvent(context);
    }

    public AslyticEvent action(int action) {
        this.action = action;
        return this;
    }

    public AslyticEvent addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public AslyticEvent delay(long delay, TimeUnit unit) {
        this.delay = delay;
        this.unit = unit;
        return this;
    }

    /**
     * Any action other than 0 or 1 checks the user info flag, which matches the default branch in
     * send.
     */
    public boolean isRecorded() {
        Aslytic aslytic = Aslytic.instance();
        switch (action) {
            case ACTION_REFERRER:
                return aslytic.isInstallReferrerRecorded();
            case ACTION_REGISTRATION:
                return aslytic.isRegisteredOnServer();
            default:
                return aslytic.isUserInfoRecorded();
        }
    }

    /** Sends the action on the main thread once the delay has passed. */
    public void record() {
        if (isRecorded()) {
            return;
        }
        Completable.timer(delay, unit, AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() {
                send();
            }
        });
    }

    /**
     * Reads the secret key at send time rather than at record time, so a key set during the delay
     * is used.
     */
    private void send() {
        String secretKey = Aslytic.instance().secretKey;
        try {
            switch (action) {
                case ACTION_REFERRER:
                    // A referrer passed in by the caller skips the referrer service. Otherwise
                    // queryReferrer adds the referrer and its click and install-begin times to
                    // params, then sends from its callback.
                    if (params.containsKey(ReferrerEvent.KEY_REFERRER)) {
                        new ReferrerEvent(context, secretKey).setParams(params).start();
                    } else {
                        queryReferrer();
                    }
                    break;
                case ACTION_REGISTRATION:
                    RegistrationEvent.create(context, secretKey).setParams(params).start();
                    break;
                default:
                    SessionEvent.create(context, secretKey).setParams(params).start();
                    break;
            }
        } catch (LinkageError e) {
            // a sender's string table cannot be read: the action stays unrecorded
            Log.w(TAG, "action " + action + " not sent", e);
        }
    }

    /** Asks the Play Store for the referrer this installation came with. */
    private void queryReferrer() {
        // Each call builds a new client. The finally block ends the connection after the first
        // setup result, whether it succeeded or failed, so one client serves one lookup.
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                try {
                    // Any other response code only logs. The flag stays unset, so a later record
                    // call tries again.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        ReferrerDetails details = client.getInstallReferrer();
                        addParam(ReferrerEvent.KEY_REFERRER, details.getInstallReferrer());
                        // The timestamps go in as boxed Long values, which is the type
                        // ReferrerEvent casts them back to.
                        addParam(ReferrerEvent.KEY_CLICK_TS, details.getReferrerClickTimestampSeconds());
                        addParam(ReferrerEvent.KEY_BEGIN_TS, details.getInstallBeginTimestampSeconds());
                        new ReferrerEvent(context, Aslytic.instance().secretKey).setParams(params).start();
                    } else {
                        Log.w(TAG, "install referrer unavailable: " + responseCode);
                    }
                } catch (RemoteException | LinkageError e) {
                    Log.w(TAG, "install referrer not sent", e);
                } finally {
                    client.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
