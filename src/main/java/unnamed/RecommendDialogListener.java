package unnamed;

import com.renritor.instavideo.photosaver.dialog.AddSiteRecommendDialog;

import java.util.List;

/**
 * Puts a site added in the dialog into the grid, before the "Add" tile, and saves the grid.
 */
public class RecommendDialogListener implements AddSiteRecommendDialog.OnSiteAddedListener {
    public final SiteAdapter adapter;

    public RecommendDialogListener(SiteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSiteAdded(String name, String url) {
        List<SiteItem> sites = SiteAdapter.getSites(adapter);
        int position = Math.max(sites.size() - 1, 0);
        sites.add(position, new SiteItem(0, name, url, false));
        SiteAdapter.saveSitesOf(adapter);
        adapter.notifyItemInserted(position);
    }
}
