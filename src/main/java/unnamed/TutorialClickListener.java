/*
 * Forwards a debounced tap on the Home tab's tutorial card to HomeFragment.clickTutorial.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.main.HomeFragment;
import com.renritor.instavideo.photosaver.main.HomeFragment_ViewBinding;

/**
 * Click handler for the Home tab's tutorial card.
 */
public class TutorialClickListener extends DebouncingOnClickListener {
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment target;

    public TutorialClickListener(HomeFragment_ViewBinding binding, HomeFragment target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * The debouncing base lets through one tap until its re-enable task runs on the main thread,
     * so a double tap reaches clickTutorial once.
     */
    @Override
    public void doClick(View view) {
        target.clickTutorial();
    }
}
