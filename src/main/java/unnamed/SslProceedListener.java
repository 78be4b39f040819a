package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/** Proceeds past the SSL error when the dialog button is clicked. */
public class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final WebViewOwner owner;

    public SslProceedListener(WebViewOwner owner, SslErrorHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
