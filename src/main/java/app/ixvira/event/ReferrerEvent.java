/*
 * Turns the params that AslyticEvent collected into a ClickEvent holding the device and
 * installation ids, the referrer string and the two referrer timestamps. It sends the event
 * through EventSender to the same endpoint that RegistrationEvent uses. Errors while building or
 * sending are printed and logged as non-fatal, not thrown. The recorded flag lives in Aslytic's
 * preferences under KEY_INSTALL_REFERRER_RECORDED.
 */
package app.ixvira.event;

import android.content.Context;

import java.util.Map;

import app.ixvira.Aslytic;
import app.ixvira.AslyticIID;
import app.ixvira.Util;

/**
 * Sends the install referrer as a ClickEvent to the events server of RegistrationEvent; the server's
 * reply marks the referrer as recorded.
 */
public final class ReferrerEvent extends EventSender<ClickEvent> {

    public static final String KEY_REFERRER = "referrer";
    public static final String KEY_CLICK_TS = "clickTs";
    public static final String KEY_BEGIN_TS = "beginTs";

    public ReferrerEvent(Context context, String secretKey) {
        super(context, secretKey);
    }

    /**
     * Keeps the caller's map itself, so later addParam calls on that map show up in the next
     * buildPayload.
     */
    public ReferrerEvent setParams(Map<String, Object> holder) {
        this.params = holder;
        return this;
    }

    public ClickEvent buildPayload() {
        ClickEvent event = new ClickEvent();
        event.setAndroidId(AslyticIID.getAndroidId(context));
        event.setUuid(AslyticIID.getUUID());
        event.setAppId(Util.getPackageName(context));
        event.setInstallationId(AslyticIID.getInstallationId(context));
        event.setReferrer((String) params.get(KEY_REFERRER));
        Object clickTs = params.get(KEY_CLICK_TS);
        Object beginTs = params.get(KEY_BEGIN_TS);
        // A missing timestamp becomes 0. A present value must be a Long, or the cast throws and
        // start catches the exception.
        event.setClickTs(clickTs == null ? 0L : (Long) clickTs);
        event.setBeginTs(beginTs == null ? 0L : (Long) beginTs);
        return event;
    }

    @Override
    public String getTag() {
        return "ReferrerEvent";
    }

    @Override
    public String getEndpoint() {
        // Builds a throwaway RegistrationEvent with the same context and secret key only to borrow
        // its endpoint.
        return RegistrationEvent.create(context, secretKey).getEndpoint();
    }

    @Override
    public void start() {
        try {
            send(buildPayload());
        } catch (Exception e) {
            e.printStackTrace();
            if (crashlytics != null) {
                crashlytics.logNonFatal(e);
            }
        }
    }

    @Override
    public void setSending(boolean sending) {
        // Writes the given value straight into the referrer flag that AslyticEvent.isRecorded
        // reads.
        Aslytic.instance().preferences.edit().putBoolean(Aslytic.KEY_INSTALL_REFERRER_RECORDED, sending).apply();
    }

    @Override
    public boolean shouldSend() {
        return Aslytic.instance().isInstallReferrerRecorded();
    }

    @Override
    public void handleResponse(Object responseData) {
        // the reply only acknowledges the referrer; SendCallback then marks it recorded
    }
}
