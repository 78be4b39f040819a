/*
 * Shows media items as square thumbnails, with a badge for video and multi-image posts and a click
 * handler on each card. Rows are filled by addItems and emptied by clear, and each of these asks
 * for a full refresh. onCreateViewHolder inflates a card layout into a DiscoverViewHolder.
 * onBindViewHolder passes that holder and the item at the same position to bindItem, which loads
 * the image through Glide with one shared set of options.
 */
package unnamed;

import android.content.Context;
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

import io.data.instagram.model.BaseGraphItem;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<BaseGraphItem> items;
    /**
     * Built once and reused for every row: Glide caches both the fetched and the transformed image
     * on disk, shows a grey placeholder while loading, sizes the request to 300 by 300 pixels and
     * center-crops it so every thumbnail fills its square.
     */
    public final RequestOptions imageOptions;


    public DiscoverAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        imageOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_cover_gray)
                .override(300, 300)
                .centerCrop();
    }

    public static Context getContext(DiscoverAdapter adapter) {
        return adapter.context;
    }

    public List<BaseGraphItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // items is a public field and can be replaced, so a null list counts as zero rows instead
        // of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only DiscoverViewHolder instances,
        // whatever the view type.
        bindItem((DiscoverViewHolder) holder, items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.adapter_discover, parent, false);
        return new DiscoverViewHolder(view);
    }

    public final void bindItem(DiscoverViewHolder holder, final BaseGraphItem data) {
        // Glide ties the request to the context's lifecycle, and loading into the same ImageView
        // replaces any earlier request for it, so a recycled row does not show the previous item's
        // image.
        Glide.with(context).load(data.getDisplayUrl()).apply(imageOptions).into(DiscoverViewHolder.getBanner(holder));
        // Holders are recycled, so each listed type sets the badge's visibility itself rather than
        // relying on the holder's earlier state.
        switch (data.getGraphType()) {
            case IMAGE:
                DiscoverViewHolder.getTypeIcon(holder).setVisibility(View.GONE);
                break;
            case VIDEO:
                DiscoverViewHolder.getTypeIcon(holder).setVisibility(View.VISIBLE);
                DiscoverViewHolder.getTypeIcon(holder).setImageResource(R.drawable.ic_ply_brd);
                break;
            case SIDECAR:
                DiscoverViewHolder.getTypeIcon(holder).setImageResource(R.drawable.ic_multi_img);
                DiscoverViewHolder.getTypeIcon(holder).setVisibility(View.VISIBLE);
                break;
        }
        // A new listener is made on every bind, so a click acts on the item bound now and not on
        // the one the recycled holder showed before.
        DiscoverViewHolder.getCardView(holder).setOnClickListener(new ItemClickListener(this,data));
    }

    public void clear() {
        // Returning early when nothing is held avoids a needless full rebind.
        if (items == null || items.size() == 0) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<BaseGraphItem> list) {
        // Recreates the list if it was nulled, so items can still be appended after the field is
        // reset.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        // Appended rows are announced as a full data change, which rebinds every visible row, not
        // only the new range.
        notifyDataSetChanged();
    }

    /**
     * Finds the thumbnail, the badge and the clickable card once per inflated view, so binding
     * does no view lookups.
     */
    static class DiscoverViewHolder extends RecyclerView.ViewHolder {
        public ImageView banner;
        public ImageView typeIcon;
        public CardView cardView;

        public DiscoverViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.iv_banner);
            typeIcon = itemView.findViewById(R.id.iv_type);
            cardView = itemView.findViewById(R.id.cardView);
        }

        public static ImageView getBanner(DiscoverViewHolder holder) {
            return holder.banner;
        }

        public static ImageView getTypeIcon(DiscoverViewHolder holder) {
            return holder.typeIcon;
        }

        public static CardView getCardView(DiscoverViewHolder holder) {
            return holder.cardView;
        }
    }
}
