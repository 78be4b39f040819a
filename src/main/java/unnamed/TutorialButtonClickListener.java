/*
 * Forwards a debounced tap on the home screen's tutorial button to HomeActivity.clickTutorial.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.HomeActivity_ViewBinding;

/**
 * Click handler for the tutorial button of the home screen.
 */
public class TutorialButtonClickListener extends DebouncingOnClickListener {
    public final HomeActivity_ViewBinding binding;
    public final HomeActivity target;

    public TutorialButtonClickListener(HomeActivity_ViewBinding binding, HomeActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * The base class drops a tap that comes before its re-enable task has run on the main thread,
     * so quick double taps reach clickTutorial once.
     */
    @Override
    public void doClick(View view) {
        target.clickTutorial();
    }
}
