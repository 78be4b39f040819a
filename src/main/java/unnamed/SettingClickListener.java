package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.HomeActivity_ViewBinding;

/**
 * Click handler for the settings control; the debouncing base drops repeated taps that arrive too
 * close together, so only one clickSetting call runs per burst.
 */
public class SettingClickListener extends DebouncingOnClickListener {
    public final HomeActivity_ViewBinding binding;
    public final HomeActivity activity;

    public SettingClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickSetting();
    }
}
