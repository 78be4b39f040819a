package app.ixvira;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Collections;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * The app's analytics state: the messaging token and its topic channels, and the flags telling
 * which of the install referrer, the server registration and the user info were recorded.
 */
public final class Aslytic {

    public static int logCount;
    public static int flowCounter;

    private static final String PREFS = "aslytic";
    public static final String KEY_INSTALL_REFERRER_RECORDED = "install_referrer_recorded";
    public static final String KEY_REGISTERED_ON_SERVER = "registered_on_server";
    public static final String KEY_USER_INFO_RECORDED = "user_info_recorded";
    private static final String KEY_FCM_ID = "fcm_id";

    private static volatile Aslytic instance;

    public final Context context;
    public final SharedPreferences preferences;
    public final AsEventCrashlytics crashlytics = new AsEventCrashlytics();
    /** The key the event senders encrypt with; none is configured in this build. */
    public String secretKey;
    public boolean forceSubscribe;
    public boolean subscribing;
    private SharedPreferences.OnSharedPreferenceChangeListener tokenListener;

    private Aslytic(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Creates the instance and watches the saved token. */
    public static synchronized void init(Context context) {
        Aslytic aslytic = new Aslytic(context);
        instance = aslytic;
        try {
            aslytic.tokenListener = new PrefsChangeListener(aslytic);
            aslytic.preferences.registerOnSharedPreferenceChangeListener(aslytic.tokenListener);
        } catch (LinkageError e) {
            // PrefsChangeListener's key table cannot be read: a new token subscribes no channels
            new ThrowableLogger(aslytic).accept(e);
        }
    }

    public static Aslytic instance() {
        return instance;
    }

    public AsEventCrashlytics getCrashlytics() {
        return crashlytics;
    }

    public FirebaseInstanceId getFirebaseInstance() {
        return FirebaseInstanceId.getInstance();
    }

    public boolean isInstallReferrerRecorded() {
        return preferences.getBoolean(KEY_INSTALL_REFERRER_RECORDED, false);
    }

    public boolean isRegisteredOnServer() {
        return preferences.getBoolean(KEY_REGISTERED_ON_SERVER, false);
    }

    public boolean isUserInfoRecorded() {
        return preferences.getBoolean(KEY_USER_INFO_RECORDED, false);
    }

    /** Saves the token (PrefsTokenCallable reads it back; PrefsChangeListener subscribes the channels). */
    public void saveToken(String id, String token) {
        preferences.edit()
                .putString(KEY_FCM_ID, id)
                .putString(PrefsTokenCallable.PREF_KEY, token)
                .apply();
    }

    /** The topics every installation of this app listens to: one named after the app. */
    public Set<String> getSubcribeChannels() {
        return Collections.singleton(context.getPackageName());
    }

    /** Subscribes the token to each channel; a run already going is left alone unless forced. */
    public Completable subscribeChannels(final Set<String> channels, boolean force) {
        if (subscribing && !force) {
            return Completable.complete();
        }
        final ChannelSubscription subscription = new ChannelSubscription(new ChannelSubscribeLogger(this));
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                subscribing = true;
                for (String channel : channels) {
                    subscription.subscribe(channel);
                }
                subscribing = false;
            }
        }).doOnSubscribe(new WtfListener(this)).doOnError(new SubscribeErrorListener(this));
    }

    /** Told how each channel subscription went; does nothing unless overridden. */
    public static class DefaultOnSubcribeChannel {

        public void onSubcribeChannelSuccess(String channel) {
        }

        public void onSubcribeChannelFailure(String channel, Exception e) {
        }

        public void onSubcribeChannelComplete(String channel) {
        }
    }

    /** The parameter names of the messaging token in the registration event. */
    public static final class FcmConstants {
        public static final String KEY_FCM_TOKEN = "fcmToken";
        public static final String KEY_FCM_INSTANCE_ID = "fcmInstanceId";
        public static final String KEY_FCM_ID = "fcmId";
        public static final String FCM_CREATED = "tokenCreated";
    }
}
