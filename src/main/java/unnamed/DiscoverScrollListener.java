package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.renritor.instavideo.photosaver.main.DiscoverFragment;

/**
 * Asks the Discover tab for its next page once the grid is scrolled to its end.
 */
public class DiscoverScrollListener extends RecyclerView.OnScrollListener {
    public final DiscoverFragment fragment;

    public DiscoverScrollListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                && fragment.discoveryResult != null && !fragment.isFetching) {
            DiscoverFragment.loadNextPage(fragment);
        }
    }
}
