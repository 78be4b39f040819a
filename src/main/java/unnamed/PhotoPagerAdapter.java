/*
 * Feeds the video player's pager: the count comes from the activity's imageItems list, and each
 * page is that item's file name inside the activity's folder, decoded by Glide into a PhotoView.
 * Pages are the views themselves, so isViewFromObject compares identity and destroyItem only
 * removes the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity;

import java.io.File;

/**
 * The viewer's photo pages: one zoomable photo per image item, from the download folder; a tap
 * toggles the viewer's toolbar.
 */
public class PhotoPagerAdapter extends PagerAdapter {
  public final VideoPlayerActivity activity;

  public PhotoPagerAdapter(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override public int getCount() {
    return activity.imageItems.size();
  }

  @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  /**
   * Each call builds a fresh view; nothing is recycled, and the click runs the same
   * clickLayoutPhoto that the viewer's toolbar toggle uses.
   */
  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    PhotoView photoView = new PhotoView(activity);
    photoView.enable();
    photoView.setOnClickListener(v -> activity.clickLayoutPhoto());
    File file = new File(activity.folder, activity.imageItems.get(position).getFileName());
    Glide.with(activity).load(file).into(photoView);
    container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return photoView;
  }

  @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }
}
