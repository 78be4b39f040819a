/*
 * Serves a caller-supplied list of fragments to a view pager: the page count is the list size and
 * each position returns the fragment at that index. The list is kept by reference, so later
 * changes to it are seen here.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public Context context;

    public FragmentsPagerAdapter(@NonNull FragmentManager fm,@NonNull List<Fragment> fragments, @NonNull Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
