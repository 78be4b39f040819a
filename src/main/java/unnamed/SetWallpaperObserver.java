/*
 * Only onError does anything: it logs the message and posts the failure toast through
 * runOnUiThread, because the error may arrive on a background thread. Values and completion are
 * ignored, so a success shows nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.renritor.instavideo.photosaver.R;

/**
 * Ends ShareHelper.setWallpaper: a failure is logged and told to the user.
 */
public class SetWallpaperObserver implements Observer<Object> {
  public final Activity activity;

  public SetWallpaperObserver(Activity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(Object o) {
  }

  @Override public void onError(Throwable e) {
    Logger.info("set wallpaper failed: " + e.getMessage());
    activity.runOnUiThread(() -> Toast.makeText(activity, R.string.set_wallpaper_failed, Toast.LENGTH_SHORT).show());
  }

  @Override public void onComplete() {
  }
}
