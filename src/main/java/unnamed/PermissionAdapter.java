/*
 * RecyclerView adapter that lists permissions by their readable labels. It keeps its own list,
 * whose contents setData and clear replace before redrawing every row. Each bind asks the
 * PackageManager for the permission's label and falls back to the raw permission string when the
 * system does not know it.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.instavideo.photosaver.R;

import java.util.ArrayList;
import java.util.List;

/** The landing page's list of the permissions asked for, each by its system label. */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {
    public final Activity activity;
    /**
     * Owned list: setData copies into it, so later changes to the caller's list do not show here.
     */
    public final List<PermissionItem> items = new ArrayList<>();

    public PermissionAdapter(Activity activity, List<PermissionItem> items) {
        this.activity = activity;
        // Construction goes through setData, so a null list gives an empty adapter.
        setData(items);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setData(List<PermissionItem> data) {
        items.clear();
        // A null list is treated as empty, leaving the adapter cleared.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.rtp_item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String permission = items.get(position).getPermission();
        // The raw permission string is the fallback label if the lookup below fails.
        CharSequence label = permission;
        try {
            PackageManager pm = activity.getPackageManager();
            // The label is looked up on every bind and not cached.
            label = pm.getPermissionInfo(permission, 0).loadLabel(pm);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown permission name only logs the stack trace, and the row shows the raw
            // string.
            e.printStackTrace();
        }
        holder.title.setText(label);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
        }
    }
}
