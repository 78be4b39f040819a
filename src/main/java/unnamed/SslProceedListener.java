package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/** Proceeds past the SSL error when the dialog button is clicked. */
public class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final ConsentWebViewClient client;

    public SslProceedListener(ConsentWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
