package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Objects;

public class DelayedUiRunner extends Thread {

    public final TimedTask owner;
    public final Context context;

    public DelayedUiRunner(TimedTask owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();


        for (int i = 0; i < TimedTask.getDuration(owner); i += 100) {

            try {
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        ((Activity) Objects.requireNonNull(this.context)).runOnUiThread(new TimedTaskCallback(this));
    }
}
