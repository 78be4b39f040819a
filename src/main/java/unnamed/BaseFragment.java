/*
 * Subclasses supply only a layout id. onCreateView inflates that layout and binds its annotated
 * views to the fragment, and openActivity starts a screen from the hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout the fragment names and binds its views.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager adds the returned view to
        // container itself. Attaching here would give the view a parent too early.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }
}
