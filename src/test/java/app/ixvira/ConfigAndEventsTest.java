/*
 * Robolectric tests for remote-config defaults and the event senders. Each sender test records an
 * event, then idles the main looper so posted work runs. It then checks the "action N not sent"
 * warning under the AslyticEvent tag. Setting the matching stored flag must silence that warning.
 */
package app.ixvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.service.AppInstallReferrerReceiver;
import com.renritor.instavideo.photosaver.service.MyMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.ixvira.event.AslyticEvent;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndEventsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Nothing is fetched in a test run, so every getter returns its built-in value. Calls that
     * take a fallback, such as getDfpId and getInt, return that argument.
     */
    @Test
    public void remoteConfigWithNothingFetchedGivesItsDefaults() {
        RemoteConfig config = RemoteConfig.getInstance();
        assertTrue(config.isAdMobEnabled("nt_home_live"));
        assertTrue(config.isFanEnabled("nt_home_live"));
        assertEquals("fan,dfp,gad", config.getAdPriority());
        assertEquals("nt", config.getSplashType());
        assertEquals("unit", config.getDfpId("nt_home", "unit"));
        assertEquals(60, config.getInt("interval_time_show_ads", 60));
    }

    @Test
    public void anActionIsSentOnlyWhileItsFlagSaysNotRecorded() {
        AslyticEvent.with(app).action(1).record();
        // Idling runs the work that record posted to the main thread, so the warning is logged
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // the registration sender starts, and ends at its blank string table
        assertTrue(sent("action 1 not sent"));

        // The log is cleared so the next check sees only the second record call.
        ShadowLog.clear();
        // commit writes synchronously, so the flag is stored before the second record reads it.
        Aslytic.instance().preferences.edit().putBoolean(Aslytic.KEY_REGISTERED_ON_SERVER, true).commit();
        AslyticEvent.with(app).action(1).record();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sent("action 1 not sent"));
    }

    @Test
    public void referrerBroadcastIsRecordedOnce() {
        // A Play Store install-referrer broadcast, delivered straight to the receiver's onReceive.
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test");
        new AppInstallReferrerReceiver().onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent("action 0 not sent"));

        ShadowLog.clear();
        // Once this flag is stored, a second broadcast must not start the sender again.
        Aslytic.instance().preferences.edit().putBoolean(Aslytic.KEY_INSTALL_REFERRER_RECORDED, true).commit();
        new AppInstallReferrerReceiver().onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sent("action 0 not sent"));
    }

    @Test
    public void homeOpensWhileTheSendersFail() {
        // setup takes the activity through create, start and resume.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling five seconds of looper time lets delayed startup work run, so both senders have
        // tried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(sent("action 1 not sent"));
        assertTrue(sent("action 2 not sent"));
        // The senders' failures must not close the home screen.
        assertFalse(home.isFinishing());
    }

    @Test
    public void pushMessageReachesTheDispatcher() {
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        RemoteMessage message = new RemoteMessage.Builder("0@fcm.googleapis.com").addData("type", "news").build();
        // the dispatcher ends at its blank string table
        LinkageError error = assertThrows(LinkageError.class, () -> service.onMessageReceived(message));
        // The stack trace naming PushMessageDispatcher shows the message was routed to the
        // dispatcher.
        assertTrue(Log.getStackTraceString(error).contains("PushMessageDispatcher"));
    }

    /**
     * True when the AslyticEvent tag has a WARN entry with exactly this message; other levels and
     * partial matches are ignored.
     */
    private static boolean sent(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AslyticEvent")) {
            if (item.type == Log.WARN && item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
