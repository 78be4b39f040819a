package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.renritor.instavideo.photosaver.R;

import net.valvinex.common.internal.consent.ConsentViewerActivity;

/**
 * The consent text of the splash: the policy sentence, whose terms of service and privacy policy
 * parts open the consent viewer on that document.
 */
public class TextAnimator {
    public static volatile TextAnimator instance;

    public static TextAnimator getInstance() {
        if (instance == null) {
            synchronized (TextAnimator.class) {
                if (instance == null) {
                    instance = new TextAnimator();
                }
            }
        }
        return instance;
    }

    public void applyTo(Activity activity, TextView policyView) {
        String terms = activity.getString(R.string.obs_terms_of_service);
        String privacy = activity.getString(R.string.obs_privacy_policy);
        String text = activity.getString(R.string.obs_policy, terms, privacy);
        SpannableString spannable = new SpannableString(text);
        link(activity, spannable, text.indexOf(terms), terms.length(), 0);
        link(activity, spannable, text.indexOf(privacy), privacy.length(), 1);
        policyView.setText(spannable);
        policyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void link(final Activity activity, SpannableString text, int start, int length, final int action) {
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, ConsentViewerActivity.class);
                intent.putExtra("CONSENT_ACTION", action);
                activity.startActivity(intent);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
