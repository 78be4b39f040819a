/*
 * Butter Knife's generated binding creates this listener with the settings activity as target.
 * Each tap that passes the debouncing base class calls clickAbout. The clicked view is ignored,
 * and doClick reads only target.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.SettingActivity;
import com.renritor.instavideo.photosaver.SettingActivity_ViewBinding;

/**
 * Click handler for the About row of the settings.
 */
public class SettingAboutClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity target;

    public SettingAboutClickListener(SettingActivity_ViewBinding binding, SettingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.clickAbout();
    }
}
