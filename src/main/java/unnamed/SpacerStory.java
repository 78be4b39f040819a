package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A blank page put between stories: nothing to load, it just holds the screen for its duration.
 */
public class SpacerStory extends Story {
    public final View view;

    public SpacerStory(Context context, int duration) {
        super(context, duration);
        view = new View(context);
        view.setBackgroundColor(Color.BLACK);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void prepare() {
        notifyLoaded(true);
    }
}
