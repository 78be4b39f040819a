package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import net.valvinex.common.internal.consent.ConsentViewerActivity;

/**
 * The consent pages' links, one for the process: opens the privacy policy or the terms of service
 * in ConsentViewerActivity, and turns a policy text into a link to the privacy policy.
 */
public class LegalLinks {

    public static final int ACTION_TERMS_OF_SERVICE = 0;
    public static final int ACTION_PRIVACY_POLICY = 1;

    public static LegalLinks instance;

    public final ConsentConfig consentConfig = new ConsentConfig();

    public static synchronized LegalLinks getInstance() {
        if (instance == null) {
            instance = new LegalLinks();
        }
        return instance;
    }

    public ConsentConfig getConsentConfig() {
        return consentConfig;
    }

    public void showPrivacyPolicy(Activity activity) {
        showDocument(activity, ACTION_PRIVACY_POLICY);
    }

    public void showTermsOfService(Activity activity) {
        showDocument(activity, ACTION_TERMS_OF_SERVICE);
    }

    public void applyTo(Activity activity, TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setOnClickListener(v -> showPrivacyPolicy(activity));
    }

    public final void showDocument(Activity activity, int action) {
        Intent intent = new Intent(activity, ConsentViewerActivity.class);
        intent.putExtra("CONSENT_ACTION", action);
        activity.startActivity(intent);
    }
}
