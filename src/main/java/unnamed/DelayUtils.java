package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Thanks the user for rating, a moment after the store page was opened. */
public class DelayUtils {
    public final Context context;

    public DelayUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void schedule(Context context, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new DelegatingRunnable(new DelayUtils(context)), delayMillis);
    }

    public static void execute(DelayUtils owner) {
        Toast.makeText(owner.context, StringResIds.asr_toast_rate_thanks, Toast.LENGTH_SHORT).show();
    }
}
