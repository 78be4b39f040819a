/*
 * schedule posts a DelegatingRunnable around a new instance to the main looper after delayMillis;
 * execute shows the toast from the stored application context, which still works after the calling
 * screen has closed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Thanks the user for rating, a moment after the store page was opened. */
public class RateThanksToast {
    public final Context context;

    public RateThanksToast(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void schedule(Context context, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new DelegatingRunnable(new RateThanksToast(context)), delayMillis);
    }

    public static void execute(RateThanksToast owner) {
        Toast.makeText(owner.context, StringResIds.asr_toast_rate_thanks, Toast.LENGTH_SHORT).show();
    }
}
