/*
 * Adapter that shows the download queue as FileDownloadLink rows. setItems swaps in the list, and
 * setProgress stores the byte counts for the head row and rebinds only row 0. Each bound row sends
 * rename through a RenameBookmarkDialog and delete to the delete listener, both by the holder's
 * current position. The adapter never edits the list itself; it only redraws after the listeners
 * run.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.dialog.RenameBookmarkDialog;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;

import io.data.model.FileDownloadLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the download queue: name, state (the head shows the bytes written while the service
 * runs), rename through RenameBookmarkDialog and delete, both handed to the listeners by position.
 */
public class InprogressAdapter extends RecyclerView.Adapter<InprogressAdapter.ViewHolder> {

    /**
     * Receives the row position and the name confirmed in the rename dialog.
     */
    public interface InprogressActionListener {
        void onRename(int position, String newName);
    }

    public interface InprogressDeleteListener {
        void onDelete(int position);
    }

    public final Context context;
    /**
     * setItems replaces this reference without copying, so later changes to the caller's list
     * appear on the next redraw.
     */
    public List<FileDownloadLink> items = new ArrayList<>();
    public InprogressActionListener actionListener;
    public InprogressDeleteListener deleteListener;
    /**
     * Byte counts for the head download; a total of zero or less is treated as unknown size.
     */
    public long written;
    public long total;

    public InprogressAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<FileDownloadLink> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<FileDownloadLink> getItems() {
        return items;
    }

    public void setActionListener(InprogressActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setDeleteListener(InprogressDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setProgress(long written, long total) {
        this.written = written;
        this.total = total;
        // Only row 0 shows progress, so only that row is rebound; an empty queue skips the call.
        if (!items.isEmpty()) {
            notifyItemChanged(0);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_inprogress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileDownloadLink item = items.get(position);
        holder.name.setText(item.getFileName());
        // Byte counts appear only on the first row, and only while
        // DownloadInstaService.downloading is set; every other row, and row 0 when nothing runs,
        // reads as waiting.
        if (position == 0 && DownloadInstaService.downloading) {
            String state = Formatter.formatFileSize(context, written);
            // With a known total the text is the written size, a slash, then the total size, both
            // formatted by Formatter; with total 0 only the written size shows.
            holder.status.setText(total > 0 ? state + "/" + Formatter.formatFileSize(context, total) : state);
        } else {
            holder.status.setText(R.string.in_progress_waiting);
        }
        // The position is read at click time rather than bind time, so a row that has moved since
        // binding still renames the right item.
        holder.rename.setOnClickListener(v -> showRename(holder.getAdapterPosition()));
        holder.delete.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            // NO_POSITION appears while a row is being removed or laid out again; such clicks are
            // dropped, as are clicks made before a delete listener is set.
            if (at != RecyclerView.NO_POSITION && deleteListener != null) {
                deleteListener.onDelete(at);
                // The whole list is redrawn because the adapter cannot tell what the listener
                // changed.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the rename dialog filled with the item's current name; on confirm, the new name goes
     * to the action listener and the row is rebound.
     */
    public final void showRename(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        new RenameBookmarkDialog(context)
                .setMode("rename")
                .setDefaultName(items.get(position).name)
                .setTitle(context.getString(R.string.in_progress_rename))
                .setListener(newName -> {
                    if (actionListener != null) {
                        actionListener.onRename(position, newName);
                    }
                    // The row is rebound even without an action listener, showing whatever name
                    // the list now holds.
                    notifyItemChanged(position);
                })
                .show(true, true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty queue.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the four views of an item_inprogress row, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView status;
        public final View rename;
        public final View delete;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_inprogress_name);
            status = view.findViewById(R.id.tv_inprogress_status);
            rename = view.findViewById(R.id.tv_inprogress_rename);
            delete = view.findViewById(R.id.tv_inprogress_delete);
        }
    }
}
