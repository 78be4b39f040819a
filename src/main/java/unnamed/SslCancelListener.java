package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslCancelListener implements DialogInterface.OnClickListener {
    public final WebViewOwner wrapper;
    public final SslErrorHandler handler;

    public SslCancelListener(WebViewOwner wrapper, SslErrorHandler handler) {
        this.wrapper = wrapper;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling tells the WebView not to proceed with the page whose SSL check failed.
        handler.cancel();
    }
}
