/*
 * Shows found download links in a RecyclerView and hands them to the download queue. The
 * controller owns the links list, and its inner adapter reads and edits that same list, so each
 * change is followed by notifyDataSetChanged. Tapping a row toggles it expanded, with at most one
 * row expanded at a time. Starting a download saves all links to the stored queue, starts the
 * service with the first link only when none is running, empties the list and calls the subclass
 * hook.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;

import io.data.model.FileDownloadLink;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class LinkListController {
    public Activity activity;
    public List<FileDownloadLink> links;
    public LinkAdapter adapter;

    /**
     * Attaches the adapter and a vertical linear layout to the list view; links starts empty and
     * is filled and cleared in place afterwards.
     */
    public LinkListController(Activity activity, RecyclerView listView) {
        this.activity = activity;
        adapter = new LinkAdapter();
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setHasFixedSize(false);
        listView.setItemViewCacheSize(5);
        links = new ArrayList<>();
    }

    public int getLinkCount() {
        return links.size();
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores every current link in the queue without starting the service, then empties the list
     * and posts a DownloadEvent on the default EventBus.
     */
    public void queueAll() {
        DownloadInstaQueues downloadInstaQueues = DownloadInstaQueues.load(activity);
        downloadInstaQueues.addDownloadQueues(links);
        downloadInstaQueues.save(activity);
        Toast.makeText(activity, activity.getString(R.string.download_message_queues), Toast.LENGTH_LONG).show();
        clearLinks();
        EventBus.getDefault().post(new DownloadEvent(6));
    }

    /**
     * Does nothing on an empty list; the queue is saved before the service check, so the links are
     * stored whether or not a service start follows.
     */
    public final void startDownload() {
        if (links.isEmpty()) {
            return;
        }

        DownloadInstaQueues downloadInstaQueues = DownloadInstaQueues.load(activity);
        downloadInstaQueues.addDownloadQueues(links);
        downloadInstaQueues.save(activity);

        // Only the first link is sent to the service, as the download_model extra; while a
        // download is running no intent is sent and the links are only in the saved queue.
        if(!DownloadInstaService.downloading) {
            //start DownloadInstaService with the first link
            FileDownloadLink firstLink = links.get(0);
            // A null first entry returns early, so the list is not cleared and the hook is not
            // called, although the queue was already saved.
            if (firstLink == null) {
                return;
            }
            Intent downloadService = new Intent(activity, DownloadInstaService.class);
            downloadService.putExtra("download_model", firstLink);
            activity.startService(downloadService);
        } else {
            //do nothing
            //DownloadInstaService is already downloading
        }
        // The selection and rows are reset before the hook runs.
        clearLinks();
        onDownloadStarted();
    }

    public abstract void onDownloadStarted();

    /**
     * Copies the items into the existing list rather than replacing it, so the adapter keeps
     * reading the same object; the selection returns to -1 because old positions no longer apply.
     */
    public void setLinks(List<FileDownloadLink> links) {
        if (this.links != null) {
            this.links.clear();
            this.links.addAll(links);
            adapter.selectedPosition = -1;
            refreshAdapter();
        }
    }

    public void clearLinks() {
        if (links != null && !links.isEmpty()) {
            links.clear();
            adapter.selectedPosition = -1;
            refreshAdapter();
        }
    }

    /**
     * On API 23 and later, where storage permissions are granted at runtime, the download starts
     * only if both storage permissions are already held; otherwise nothing happens. Older versions
     * grant them at install, so the download starts directly.
     */
    public void checkPermissionAndDownload() {
        if (links.isEmpty()) {
            return;
        }

        Logger.d("Check Permission And Download");

        boolean hasPermission;

        List<PermissionItem> permissionItems = Arrays.asList(
                new PermissionItem(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                new PermissionItem(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        );

        hasPermission = PermissionUtils.hasPermissions(activity, permissionItems);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.d("Start Download");
            if (hasPermission) {
                startDownload();
            }
        } else {
            startDownload();
        }
    }

    class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkViewHolder> {
        /**
         * Index of the one expanded row, or -1 when none is; changes to the list contents also
         * reset it.
         */
        public int selectedPosition = -1;
        public final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.bg_cover_gray)
                .override(200, 200);

        class LinkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView sizeText;
            public TextView nameText;
            public TextView deleteText;
            public ImageView arrowIcon;
            public ImageView typeIcon;
            /**
             * Position stored by bind, which onClick uses to pick the link to remove or expand.
             */
            public int position = 0;

            public LinkViewHolder(View itemView) {
                super(itemView);
                sizeText = itemView.findViewById(R.id.videoFoundSize);
                typeIcon = itemView.findViewById(R.id.videoTypeIcon);
                nameText = itemView.findViewById(R.id.videoFoundName);
                deleteText = itemView.findViewById(R.id.tv_delete_item);
                arrowIcon = itemView.findViewById(R.id.iv_arrow);

                itemView.setOnClickListener(this);
                deleteText.setOnClickListener(this);
            }

            public void bind(FileDownloadLink link, int position) {
                if (link == null) {
                    return;
                }

                this.position = position;

                // A size that is not a valid number, including null, throws NumberFormatException
                // and falls back to 0; "1048576" shows as roughly 1 MB.
                long size = 0;
                try {
                    size = Long.parseLong(link.size);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                sizeText.setText(Formatter.formatShortFileSize(activity, size));

                nameText.setText(link.getFileName());

                // The expanded flag is kept on the link rather than the holder, so a recycled
                // holder shows the correct state for its row.
                deleteText.setVisibility(link.expanded ? View.VISIBLE : View.GONE);
                nameText.setMaxLines(link.expanded ? 2 : 1);
                arrowIcon.setImageResource(link.expanded ? R.drawable.vector_arrow_up : R.drawable.vector_arrow_down);
                deleteText.findViewById(R.id.tv_delete_item).setOnClickListener(this);

                // Non-video links load their URL as a 200 by 200 thumbnail with 8 px rounded
                // corners; videos show a fixed icon.
                if (!link.isVideo) {
                    Glide.with(activity)
                            .load(link.link)
                            .apply(options)
                            .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(8)})
                            .into(typeIcon);
                } else {
                    typeIcon.setImageResource(R.drawable.ic_dwnl_multimedia);
                }
            }

            @Override
            public void onClick(View v) {
                // findViewById returns the view itself when its own id matches, so this checks
                // whether the tap came from the delete text.
                if (v == deleteText.findViewById(R.id.tv_delete_item)) {
                    selectedPosition = -1;
                    // Removes the link at the position stored by bind, then calls
                    // onDownloadStarted so the subclass hook also runs after a removal.
                    links.remove(position);
                    notifyDataSetChanged();
                    onDownloadStarted();
                    return;
                }

                // Only one item is expanded at a time
                try {
                    // Example: with row 2 expanded, tapping row 5 collapses 2 and expands 5;
                    // tapping row 2 again collapses it and sets the selection to -1.
                    if (selectedPosition != -1) {
                        links.get(selectedPosition).expanded = false;
                        if (selectedPosition != position) {
                            selectedPosition = position;
                            links.get(selectedPosition).expanded = true;
                        } else {
                            selectedPosition = -1;
                        }
                    } else {
                        selectedPosition = position;
                        links.get(selectedPosition).expanded = true;
                    }
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            return links.size();
        }

        @Override
        public void onBindViewHolder(@NonNull LinkViewHolder holder, int position) {
            holder.bind(links.get(position), position);
        }

        @NonNull
        @Override
        public LinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            return new LinkViewHolder(layoutInflater.inflate(R.layout.item_insta_found, parent, false));
        }
    }
}
