/*
 * Turns a DiscoveryResult into an Observable that emits one Bitmap. The emitter lambda looks for
 * the first item of IMAGE type. It stores that item in DiscoverPlayerActivity.pendingItem and
 * loads its display URL as a 300 by 300 bitmap. The result goes to an ImageLoadCallback that holds
 * this emitter. If the result is null or empty, or has no image item, the emitter gets an error
 * followed by completion.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.service.AlarmReceiver;
import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity;

import io.data.instagram.model.BaseGraphItem;
import io.data.instagram.model.DiscoveryResult;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class PreviewBitmapFunction
    implements Function<DiscoveryResult, ObservableSource<Bitmap>> {

  public final AlarmReceiver receiver;

  public final Context context;

  public PreviewBitmapFunction(AlarmReceiver receiver, Context context) {
    this.receiver = receiver;
    this.context = context;
  }

  @Override public ObservableSource<Bitmap> apply(DiscoveryResult result)
      throws Exception {

    return Observable.create(emitter -> {
      if (result != null && result.getData() != null && !result.getData().isEmpty()) {
        for (BaseGraphItem item : result.getData()) {
          if (BaseGraphItem.GraphType.IMAGE == item.getGraphType()) {
            // pendingItem is a static field that is set before the load begins, so it refers to
            // this item even if the load later fails.
            DiscoverPlayerActivity.pendingItem = item;
              Glide.with(context)
                  .asBitmap()
                  .load(item.getDisplayUrl())
                  .override(300, 300)
                  .into(new ImageLoadCallback(this, emitter));
            // Only the first image item is loaded. Emitting the bitmap and finishing the stream
            // are left to ImageLoadCallback.
            return;
          }
        }
        // This is reached only when the data holds no IMAGE items, for example when every item is
        // a video.
        emitter.onError(new Throwable("error"));
        emitter.onComplete();
      } else {
        BitmapFactory.decodeResource(context.getResources(),
            R.mipmap.ic_launcher);
        emitter.onError(new Throwable("error"));
        emitter.onComplete();
      }
    });
  }
}
