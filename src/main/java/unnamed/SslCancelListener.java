/*
 * Cancels the pending WebView SSL error when the dialog button is pressed, so the load with the
 * certificate error does not proceed. The button pressed is ignored, and the stored client
 * reference is not used here.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslCancelListener implements DialogInterface.OnClickListener {
    public final ConsentWebViewClient client;
    public final SslErrorHandler handler;

    public SslCancelListener(ConsentWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
