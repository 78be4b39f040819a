/*
 * Shows a list of site shortcuts, each with an icon and a title, and saves the list through
 * AppPreferences after a removal. The list is the caller's items, or a built-in default set ending
 * in an Add entry when that is null or empty. Tapping the Add entry opens a recommend dialog, and
 * tapping any other entry passes its url to the SiteClickListener. Long-pressing an entry that is
 * not built in asks for confirmation, then removes it, saves the list and animates the removal.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.dialog.AddSiteRecommendDialog;
import com.renritor.instavideo.photosaver.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.SiteViewHolder> {

    public HomeActivity activity;
    public List <SiteItem> sites ;
    public SiteClickListener listener;
    public AppPreferences siteRepository;

    public ConfirmDialog confirmDialog;

    public SiteAdapter(HomeActivity activity, SiteClickListener listener,@Nullable List <SiteItem> items){
        this.activity = activity;
        this.listener = listener;
        this.siteRepository = AppPreferences.getInstance(activity);
        // A non-empty list is kept by reference, so removals here also change the caller's list.
        if(items != null && items.size() > 0){
            sites = items;
        }else{
            this.sites = createDefaultSites();
        }

    }

    public static HomeActivity getActivity(SiteAdapter adapter){
        return adapter.activity;
    }

    public static List getSites(SiteAdapter adapter){
        return adapter.sites;
    }

    public static ConfirmDialog getConfirmDialog(SiteAdapter adapter){
        return adapter.confirmDialog;
    }

    public static void saveSitesOf(SiteAdapter adapter){
        adapter.saveSites();
    }

    public static void showRecommendDialogOf(SiteAdapter adapter){
        adapter.showRecommendDialog();
    }

    public static SiteClickListener getListener(SiteAdapter adapter){
        return adapter.listener;
    }

    /**
     * Returns the dialog it stored, so a caller can assign and use it in one expression.
     */
    public static ConfirmDialog setConfirmDialog(SiteAdapter adapter, ConfirmDialog dialog){
        adapter.confirmDialog = dialog;
        return dialog;
    }

    public final void saveSites(){
        // Nothing is written when there is no activity or the list is empty, so this method never
        // saves an empty list.
        if(activity == null || sites == null || sites.size() <=0 ){
            return;
        }
        // Gets the preferences again if the field was cleared, since it is public.
        if(siteRepository == null){
            siteRepository = AppPreferences.getInstance(activity);
        }

        siteRepository.saveSiteLinks(sites);
    }

    /**
     * Every default entry is built in, so none of them can be deleted by a long press. The last
     * entry's url SiteKeys.ADD is the value the click handler checks to open the recommend dialog.
     */
    public final List <SiteItem> createDefaultSites(){
        List <SiteItem> items = new ArrayList<>();
        items.add(new SiteItem(R.drawable.ic_home_ig,"Instagram", SiteKeys.INSTAGRAM,true));
        items.add(new SiteItem(R.drawable.ic_home_fb,"Facebook", SiteKeys.FACEBOOK,true));
        items.add(new SiteItem(R.drawable.ic_home_tw,"Twitter", SiteKeys.TWITTER,true));
        items.add(new SiteItem(R.drawable.ic_home_tk,"Tiktok", SiteKeys.TIKTOK,true));
        items.add(new SiteItem(R.drawable.ic_home_vl,"Vlive", SiteKeys.VLIVE,true));
        items.add(new SiteItem(R.drawable.ic_home_add,"Add", SiteKeys.ADD,true));
        return items;
    }

    @NonNull
    @Override
    public SiteAdapter.SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view =  inflater.inflate(R.layout.adapter_video_site,parent,false);
        return new SiteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteAdapter.SiteViewHolder holder, int position) {
        holder.bind(sites.get(position));
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    public AddSiteRecommendDialog recommendDialog;

    public final void showRecommendDialog(){
        // The dialog is created on first use and shown again on later calls.
        if(recommendDialog == null){
            recommendDialog = new AddSiteRecommendDialog(activity, new RecommendDialogListener(this));
        }
        recommendDialog.show(false,false);
    }

    class SiteViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public TextView title;
        public ViewGroup container;

        public SiteViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.video_site_icon);
            title = itemView.findViewById(R.id.video_site_title);
            container = itemView.findViewById(R.id.view_item);
            itemView.setOnClickListener(view -> {
                // The url is looked up by the row's current adapter position at click time, so it
                // matches the list after earlier removals.
                String url = sites.get(getAdapterPosition()).url;
                if (TextUtils.equals(url, SiteKeys.ADD)) {
                    showRecommendDialog();
                } else {
                    if (listener != null) {
                        listener.onSiteSelected(url);
                    }
                }

            });
            // Built-in sites cannot be deleted; others ask for confirmation first
            itemView.setOnLongClickListener(v -> {
                // The position is captured at the moment of the long press, and the confirm
                // callback reuses it later.
                final int adapterPosition = getAdapterPosition();
                if(sites.get(adapterPosition).builtIn){
                    return false;
                }
                // A new dialog is built for each long press and kept in the field that the static
                // accessors read and write.
                confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setMessage(activity.getResources().getString(R.string.confirm_delete));
                confirmDialog.setListener(() -> {
                    // Built-in status is checked again when the user confirms, before anything is
                    // removed.
                    if(sites.get(adapterPosition).builtIn){
                        return;
                    }
                    sites.remove(adapterPosition);
                    saveSites();
                    // The row is removed from the list and saved first, then RecyclerView is told
                    // about that single removal so it can animate it and shift the rows below.
                    notifyItemRemoved(adapterPosition);
                });
                confirmDialog.show(true,false);
                // Returning true consumes the long press. The built-in case above returns false
                // and leaves it unconsumed.
                return true;
            });
        }

        public void bind(SiteItem item){
            title.setText(item.title);
            // An iconResId of 0 means no bundled icon. The icon is then loaded from the url's host,
            // or the default icon is used when no host can be parsed.
            if(item.iconResId == 0){
                String host = UrlUtils.getHost(item.url);
                if(host == null){
                    icon.setImageResource(R.drawable.ic_website_default);
                }else {
                    // The host string is given to Glide as the model, with the default icon shown
                    // while it loads.
                    Glide.with(activity).load(host).placeholder(R.drawable.ic_website_default).into(icon);
                }
            }else {
                // Boxing the id as an Integer makes Glide load it as an Android drawable resource
                // and not as a string model.
                Glide.with(activity).load(Integer.valueOf(item.iconResId)).placeholder(R.drawable.ic_website_default).into(icon);
            }

        }
    }

    public interface SiteClickListener{
        void onSiteSelected(String url);
    }


}
