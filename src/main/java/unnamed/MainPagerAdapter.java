/*
 * Supplies a FragmentPagerAdapter with a list of fragments from the caller and fixed titles for
 * four tabs: home, discover, downloaded and in progress.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renritor.instavideo.photosaver.R;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public List<Fragment> fragments;

    public MainPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 3 map to the title string resources in tab order; any other position gets
        // an empty title.
        switch (position) {
            case 0:
                return context.getString(R.string.tab_home_title);
            case 1:
                return context.getString(R.string.tab_discover_title);
            case 2:
                return context.getString(R.string.tab_downloaded_title);
            case 3:
                return context.getString(R.string.tab_in_progress_title);
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        // The count is fixed at four whatever the list size, so the list passed in needs at least
        // four fragments or getItem fails for the missing positions.
        return 4;
    }
}
