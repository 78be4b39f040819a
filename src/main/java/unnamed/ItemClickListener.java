/*
 * Opens DiscoverPlayerActivity for one Discover post, passing the post through a static field
 * instead of the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity;

import io.data.instagram.model.BaseGraphItem;

/**
 * A tap on a Discover post opens it in the Discover player.
 */
public class ItemClickListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final BaseGraphItem item;

    public ItemClickListener(DiscoverAdapter adapter, BaseGraphItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context both builds the intent and starts it.
        Context context = DiscoverAdapter.getContext(adapter);
        // The post travels in this static field rather than as an intent extra, so it has to be
        // set before startActivity runs.
        DiscoverPlayerActivity.pendingItem = item;
        context.startActivity(new Intent(context, DiscoverPlayerActivity.class));
    }
}
