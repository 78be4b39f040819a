/*
 * Click listener that calls clickViewFastSave on the settings activity for each click the
 * debouncing base class lets through. It keeps the view binding it was built with alongside the
 * activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.SettingActivity;
import com.renritor.instavideo.photosaver.SettingActivity_ViewBinding;

public class FastSaveClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public FastSaveClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class decides whether this runs; it only calls
     * activity.clickViewFastSave.
     */
    @Override
    public void doClick(View view) {
        activity.clickViewFastSave();
    }
}
