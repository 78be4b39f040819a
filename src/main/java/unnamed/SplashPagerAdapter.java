/*
 * Pager adapter over a fixed list: getCount is the list size, and getItem builds a new
 * SplashFragment from the page at that position and the transition style.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One SplashFragment per splash page, drawn in the configured transition style.
 */
public class SplashPagerAdapter extends FragmentPagerAdapter {
    public final List<SplashPage> pages;
    public final int layoutType;
    public final int transition;

    public SplashPagerAdapter(FragmentManager fm, List<SplashPage> pages, int layoutType, int transition) {
        super(fm);
        this.pages = pages;
        this.layoutType = layoutType;
        this.transition = transition;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only for positions where it has no fragment yet, and getCount keeps
        // position inside the list.
        return SplashFragment.newInstance(pages.get(position), transition);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
