/*
 * Builds one zoomable PhotoView page per entry in the finish screen's photo list, each file taken
 * from that screen's download folder and loaded with Glide. The page count and every file are read
 * live from the activity, so the list must not change size without the pager being told. Each time
 * the pager settles on a primary page, that page's file becomes a Uri through FileUtils and is
 * stored on the activity.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.renritor.instavideo.photosaver.videoplayer.DownloadFinishActivity;

import java.io.File;

/**
 * The finish screen's photo pages, from the download folder; the page shown becomes the file that
 * the screen's share button sends.
 */
public class PhotoListAdapter extends PagerAdapter {
  public final DownloadFinishActivity activity;

  public PhotoListAdapter(DownloadFinishActivity activity) {
    this.activity = activity;
  }

  /**
   * Joins the download folder with the file name of the list entry at position; a position outside
   * the list makes get throw.
   */
  public final File fileAt(int position) {
    return new File(DownloadFinishActivity.getDownloadDir(activity),
        DownloadFinishActivity.getPhotoList(activity).get(position).getFileName());
  }

  @Override public int getCount() {
    return DownloadFinishActivity.getPhotoList(activity).size();
  }

  @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    PhotoView photoView = new PhotoView(activity);
    photoView.enable();
    Glide.with(activity).load(fileAt(position)).into(photoView);
    container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return photoView;
  }

  /**
   * The pager calls this again and again for the same page, so the equality test writes the Uri
   * back only when the shown page has actually changed.
   */
  @Override public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    super.setPrimaryItem(container, position, object);
    Uri uri = FileUtils.getUri(activity, fileAt(position));
    if (!uri.equals(DownloadFinishActivity.getMediaUri(activity))) {
      DownloadFinishActivity.setMediaUri(activity, uri);
    }
  }

  @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }
}
