/*
 * Shows downloaded files as a thumbnail grid, filtered by tab, with a selection mode for checking
 * several items. setItems replaces the list, resets the selection and notifies both listeners.
 * bind loads a Glide thumbnail when the file exists and installs the click handlers. A long press
 * enters selection mode and checks the pressed item; in that mode a click toggles the item's
 * checked flag, and otherwise a click opens the file in VideoPlayerActivity. The adapter and its
 * holders share the selectionMode flag, the items list and selectedPosition.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadedMediaAdapter extends RecyclerView.Adapter<DownloadedMediaAdapter.MediaViewHolder> {

    public Context context;
    /**
     * Built once with automatic disk caching, a gray placeholder shown while loading, and decoding
     * scaled to 300x300 so thumbnails stay small.
     */
    public final RequestOptions requestOptions;
    public ArrayList<DownloadItem> items;
    /**
     * When true, every row shows its check mark and overlay, and a click toggles the item instead
     * of opening it.
     */
    public boolean selectionMode = false;
    public CheckedChangeListener checkedChangeListener;
    public SelectionModeListener selectionModeListener;
    /**
     * Each item's file name is resolved against this directory, which FileUtils.getDownloadDir
     * gives at construction.
     */
    public String folderPath;
    /**
     * openItem reads this index; a click sets it just before calling openItem.
     */
    public int selectedPosition = 0;

    public interface SelectionModeListener {
        void onSelectionModeChanged(boolean isEnabled);
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(boolean hasCheckedItem);
    }

    public DownloadedMediaAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        folderPath = FileUtils.getDownloadDir();
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.bg_cover_gray)
                .override(300, 300);
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new MediaViewHolder(layoutInflater.inflate(R.layout.adapter_downloaded, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<DownloadItem> getItemList() {
        return items;
    }

    // currentTab: 0 = all, 1 = photos, 2 = videos
    public void setItems(List<DownloadItem> items, int currentTab) {
        // The selection is reset before the null check, so even a null list leaves the adapter out
        // of selection mode. checkedChangeListener receives false because the flag was just
        // cleared, and the old items lose their check flags before they are replaced.
        selectionMode = false;
        clearCheckedState();
        if (selectionModeListener != null) selectionModeListener.onSelectionModeChanged(false);
        if (checkedChangeListener != null) checkedChangeListener.onCheckedChanged(selectionMode);

        // With a null list the current items stay as they are and no data change is reported.
        if (items == null) return;

        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        // The same list instance is cleared and refilled, so a reference taken from getItemList
        // sees the new contents.
        clearItems();

        // Tabs match substrings of the item type: for example, "image/jpeg" lands on tab 1 and
        // "video/mp4" on tab 2. A tab other than 0 to 2 leaves the list empty.
        switch (currentTab) {
            case 0:
                this.items.addAll(items);
                break;
            case 1:
                addImages(items);
                break;
            case 2:
                addVideos(items);
                break;
        }

        notifyDataSetChanged();
    }

    public final void clearItems() {
        if (this.items != null) this.items.clear();
    }

    public final void addImages(List<DownloadItem> items) {
        for (DownloadItem item : items) {
            if (item.getType().contains("image")) {
                this.items.add(item);
            }
        }
    }

    public final void addVideos(List<DownloadItem> items) {
        for (DownloadItem item : items) {
            if (item.getType().contains("video")) {
                this.items.add(item);
            }
        }
    }

    /**
     * Clears the flag on the DownloadItem objects themselves, so checked state travels with the
     * items, not with row positions.
     */
    public final void clearCheckedState() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                DownloadItem item = items.get(i);
                item.setChecked(false);
            }
        }
    }

    /**
     * Unlike setItems, this rebinds every row so the check marks disappear, but it does not notify
     * checkedChangeListener.
     */
    public void exitSelectionMode() {
        selectionMode = false;
        clearCheckedState();
        notifyDataSetChanged();
        if (selectionModeListener != null) selectionModeListener.onSelectionModeChanged(false);
    }

    /**
     * Scans in order and stops at the first checked item; a null or empty list gives false.
     */
    public final boolean hasCheckedItem() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                DownloadItem item = items.get(i);
                if (item.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setSelectionModeListener(SelectionModeListener selectionModeListener) {
        this.selectionModeListener = selectionModeListener;
    }

    /**
     * Takes its index from selectedPosition, so that field must be set first. If the file exists,
     * the player starts with the file name and the whole current list; if not, the entry is
     * removed from the list. Exceptions such as an out-of-range index are only printed.
     */
    public final void openItem() {
        try {
            String fileName = items.get(selectedPosition).getFileName();
            File file = new File(folderPath, fileName);
            if (file.exists()) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("data_notify_download_completed", fileName);
                intent.putExtra("listMedia", items);
                context.startActivity(intent);
            } else {
                items.remove(selectedPosition);//remove item if it is deleted
                notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;
        public ImageView videoIcon;
        public ImageView checkView;
        public View itemView;
        public CardView cardView;

        public MediaViewHolder(View itemView) {
            super(itemView);

            thumbnailView = itemView.findViewById(R.id.iv_banner);
            videoIcon = itemView.findViewById(R.id.iv_video);
            checkView = itemView.findViewById(R.id.iv_checked);
            cardView = itemView.findViewById(R.id.cardView);
            // This field shadows the ViewHolder's own itemView and holds the view_item overlay,
            // not the row root.
            this.itemView = itemView.findViewById(R.id.view_item);
        }

        public void bind(final DownloadItem item, final int position) {
            try {
                String type = item.getType();
                String fileName = item.getFileName();
                boolean isPhoto = type.contains("image");

                // Without the file no thumbnail is loaded, and a recycled view drops the previous
                // image and icon.
                File file = new File(folderPath, fileName);
                if (file.exists()) {
                    videoIcon.setVisibility(isPhoto ? View.GONE : View.VISIBLE);
                    Glide.with(context).load(file).apply(requestOptions).into(thumbnailView);
                } else {
                    videoIcon.setVisibility(View.GONE);
                    Glide.with(context).clear(thumbnailView);
                }

                // The overlay and check mark show only in selection mode, and the check drawable
                // follows the item's flag, so recycled rows show the right state.
                checkView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                itemView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);

                checkView.setImageResource(item.isChecked() ? R.drawable.ic_check_on : R.drawable.ic_check_off);

                // The lambda captures the item and its position at bind time. In selection mode it
                // swaps the drawable directly instead of rebinding, then reports whether any item
                // is still checked.
                cardView.setOnClickListener(view -> {
                    if (selectionMode) {
                        boolean tempChecked = item.isChecked();
                        checkView.setImageResource(tempChecked ? R.drawable.ic_check_off : R.drawable.ic_check_on);
                        items.get(position).setChecked(!tempChecked);
                        if (checkedChangeListener != null)
                            checkedChangeListener.onCheckedChanged(hasCheckedItem());
                    } else {
                        selectedPosition = position;
                        openItem();
                    }
                });

                // The long-press listener is set only when binding outside selection mode. The
                // notifyDataSetChanged call after entering the mode rebinds every row, so the
                // check views appear.
                if (!selectionMode) {
                    cardView.setOnLongClickListener(view -> {
                        if (!selectionMode) {
                            selectionMode = true;
                            if (selectionModeListener != null)
                                selectionModeListener.onSelectionModeChanged(selectionMode);
                            if (checkedChangeListener != null)
                                checkedChangeListener.onCheckedChanged(selectionMode);
                            // The pressed item is marked checked after checkedChangeListener has
                            // already received true, and the full rebind then shows its mark.
                            items.get(position).setChecked(true);
                            notifyDataSetChanged();
                        }
                        // consume the long press so the click listener does not uncheck the item again
                        return true;
                    });
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void releaseResources() {

    }

}
