/*
 * Shows finished downloads in a three-column grid with All, Image and Video tabs and a
 * multi-select delete. The host activity pushes new lists into onHomeListChanged, and each tab
 * click goes through updateList, which hands the list and the current filterType to the adapter
 * and then sets the empty layout. The adapter reports checked items and selection-mode changes
 * back to this fragment. These set the delete icon's visibility and whether the activity passes
 * Back presses here. Deleting starts at a confirm dialog, and its listener reaches
 * requestDeleteSelected, which passes the checked ids to the activity.
 */
package com.renritor.instavideo.photosaver.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.dialog.ConfirmDialog;
import com.renritor.instavideo.photosaver.view.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.DeleteCheckedConfirmListener;
import unnamed.DownloadItem;
import unnamed.DownloadedMediaAdapter;
import unnamed.FileUtils;

public class DownloadedFragment extends BaseFragment implements HomeActivity.HomeListener, DownloadedMediaAdapter.CheckedChangeListener, HomeActivity.BackPressListener, DownloadedMediaAdapter.SelectionModeListener {

    @BindView(R.id.tv_all) public CustomTextView tvAll;
    @BindView(R.id.tv_image) public CustomTextView tvImage;
    @BindView(R.id.tv_video) public CustomTextView tvVideo;
    @BindView(R.id.recycle_view_download) public RecyclerView recycleViewDownload;
    @BindView(R.id.layout_empty) public ConstraintLayout layoutEmpty;
    @BindView(R.id.tv_delete) public ImageView tvDelete;

    public DownloadedMediaAdapter adapter;
    public HomeActivity activity;

    /**
     * Holds the unfiltered list that every tab switch filters again, so a tab change never loses
     * items hidden by the previous tab.
     */
    public List<DownloadItem> items = new ArrayList<>();

    // 0 = all, 1 = images, 2 = videos
    public int filterType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The download folder is made before setupRecycler, so it exists before the first list is
        // bound.
        FileUtils.getDownloadDir();
        // setupRecycler reads activity, which onCreate assigned earlier in the fragment lifecycle.
        setupRecycler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering both listeners lets the activity push download-list changes here and send
        // Back presses to onBackAction; getActivity may return null when the fragment is not
        // attached, hence the check.
        activity = (HomeActivity) getActivity();
        if (activity !=null) {
            activity.setHomeListener(this);

            activity.setBackListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before setupRecycler has run, adapter is null and nothing is released.
        if (adapter !=null) {
            adapter.releaseResources();
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_image, R.id.tv_video})
    public void onViewClicked(View view) {
        // All three tabs are cleared first so only the clicked one ends up white and selected.
        // Storing filterType keeps the tab across later updates: after tapping Video, filterType
        // is 2 and a new list from onHomeListChanged is still shown with tab 2.
        resetTabColors();
        switch (view.getId()) {
            case R.id.tv_all:
                selectTab(tvAll);
                filterType = 0;
                updateList(items, 0);
                break;
            case R.id.tv_image:
                selectTab(tvImage);
                filterType = 1;
                updateList(items, 1);
                break;
            case R.id.tv_video:
                selectTab(tvVideo);
                filterType = 2;
                updateList(items, 2);
                break;
        }
    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked() {
        // Nothing is deleted here; only confirming the dialog runs the listener that leads to
        // requestDeleteSelected.
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(activity.getString(R.string.dl_delete_bookmark_title));
        dialog.setListener(new DeleteCheckedConfirmListener(this));
        dialog.show(true, false);
    }

    /**
     * resetTabColors undoes this by clearing selection and setting black text on all three tabs.
     */
    public final void selectTab(TextView textView) {
        textView.setSelected(true);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
    }

    @Override
    public void onSelectionModeChanged(boolean enabled) {
        // While selection mode is on, the activity lets this fragment handle Back, which calls
        // exitSelectionMode. Leaving selection mode also hides the delete icon through
        // onCheckedChanged(false).
        activity.setBackHandled(enabled);
        if (!enabled) {
            onCheckedChanged(enabled);
        }
    }

    public final void updateList(List<DownloadItem> items, int tabType) {
        // Returns without touching the view if setupRecycler has not created the adapter yet or if
        // the list is null.
        if (adapter ==null) {
            return;
        }

        if (items ==null) {
            return;
        }

        adapter.setItems(items, tabType);

        // The empty state is judged from the adapter's list after setItems, not from the list
        // passed in.
        updateEmptyState(adapter.getItemList());
    }

    @Override
    public void onHomeListChanged(List<DownloadItem> items) {
        if (items ==null) {
            return;
        }

        // A shallow copy, so later changes to the activity's list do not reach this fragment's
        // items.
        this.items = new LinkedList<>(items);

        updateList(this.items, filterType);
    }


    @Override
    public void onCheckedChanged(boolean selected) {
        // tvDelete is null after the view binding has been unbound, hence the check.
        if (tvDelete !=null) {
            tvDelete.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackAction() {
        if (adapter !=null) {
            adapter.exitSelectionMode();
        }
    }

    public final void setupRecycler() {
        // Starts on the All tab (filterType 0) whatever tab was selected before, and judges the
        // empty state from the full list.
        items = activity.getDownloads();
        selectTab(tvAll);

        adapter = new DownloadedMediaAdapter(activity);
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        recycleViewDownload.setLayoutManager(manager);
        recycleViewDownload.setHasFixedSize(true);
        recycleViewDownload.setAdapter(adapter);

        filterType = 0;
        adapter.setItems(items, 0);
        adapter.setCheckedChangeListener(this);
        adapter.setSelectionModeListener(this);

        updateEmptyState(items);
    }

    public final void requestDeleteSelected() {
        // With no adapter or an empty list there is nothing to delete, so the icon is hidden and
        // the method stops.
        if (adapter ==null || adapter.getItemList() ==null || adapter.getItemList().size() <=0) {
            if (tvDelete !=null) {
                tvDelete.setVisibility(View.GONE);
            }
            return;
        }

        List<DownloadItem> list = adapter.getItemList();
        // comma-separated ids of the selected items
        StringBuilder sb = new StringBuilder();
        // Joins the ids of checked items with ", ". The first id goes in bare because the builder
        // is still empty, so checked ids 4 and 9 give "4, 9".
        for (int i=0; i<list.size(); i++) {
            if (list.get(i).isChecked()) {
                int id = list.get(i).getId();
                if (TextUtils.isEmpty(sb)) {
                    sb.append(id);
                }
                else {
                    sb.append(", ");
                    sb.append(id);
                }
            }
        }

        // If no item was checked, the string is empty and the delete icon is hidden instead of
        // asking the activity to look anything up.
        if (TextUtils.isEmpty(sb.toString())) {
            onCheckedChanged(false);
        }
        else {
            if (activity !=null) {
                activity.lookupDownload(sb.toString());
            }
        }
    }

    public final void resetTabColors() {
        tvAll.setSelected(false);
        tvImage.setSelected(false);
        tvVideo.setSelected(false);

        tvAll.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvImage.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvVideo.setTextColor(ContextCompat.getColor(activity, R.color.black));
    }

    public final void updateEmptyState(List<DownloadItem> items) {
        // A null list counts as empty, the same as a list of size 0.
        boolean hasItems = items !=null && items.size() > 0;
        layoutEmpty.setVisibility(hasItems ? View.GONE : View.VISIBLE);
    }

    // Called by the delete confirmation listener.
    public static void requestDeleteFor(DownloadedFragment fragment) {
        fragment.requestDeleteSelected();
    }
}
