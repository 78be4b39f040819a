/*
 * Static helpers that hand a link or an image to another app. openLink picks a known social app
 * from the URL, or falls back to the in-app browser. shareToApp inserts the image into MediaStore
 * and sends it to the chosen app, or to that app's store page. setWallpaper and shareImage do
 * their work on the io scheduler and report to an observer.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Helpers for opening links, sharing images and setting the wallpaper.
 */
public class ShareHelper {

  /**
   * The package is chosen by the first substring that matches, checked in the order instagram,
   * twitter, facebook. For example, a URL containing both "instagram" and "facebook" picks the
   * Instagram app. A null URL leaves pack empty and goes to the browser.
   */
  public static void openLink(Activity ct, String url) {
    String pack = "";
    if (url != null) {
      if (url.contains("instagram")) {
        pack = "com.instagram.android";
      } else if (url.contains("twitter")) {
        pack = "com.twitter.android";
      } else if (url.contains("facebook")) {
        pack = "com.facebook.katana";
      }
    }
    if (!TextUtils.isEmpty(pack)) {
      Intent intent = null;
      try {
        PackageManager packageManager = ct.getPackageManager();
        // getPackageInfo throws when the package is not installed, so the view intent is never
        // started. The empty catch then ends the call with nothing opened and no browser fallback.
        packageManager.getPackageInfo(pack, 0);
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ct.startActivity(intent);
      } catch (Exception e) {
      }
    } else
      BrowserSocialDownloadActivity.loadUrl(ct, url);
  }

  public static void setWallpaper(Activity ct, String file) {
    // Decoding and setBitmap run on an io thread because of subscribeOn. An IOException becomes
    // onError, and a disposed emitter skips onComplete.
    Observable.create(emitter -> {
      WallpaperManager wpm = WallpaperManager.getInstance(ct.getApplicationContext());
      try {
        wpm.setBitmap(BitmapFactory.decodeFile(file));
        if (emitter.isDisposed()) return;
        emitter.onComplete();
      } catch (IOException e) {
        e.printStackTrace();
        emitter.onError(e);
      }
    })
    .subscribeOn(Schedulers.io())
    .subscribe(new SetWallpaperObserver(ct));
  }

  public static void shareToApp(Activity ct, String path, String pack) {
    PackageManager packageManager = ct.getPackageManager();
    // The chosen app gets the share; a null launch intent means it is not installed, which sends
    // the user to its store page below.
    String target = "com.instagram.android";
    // Instagram is the default target. pack is matched by substring in the order facebook,
    // twitter, tiktok, so an empty or unmatched pack shares to Instagram.
    if (!TextUtils.isEmpty(pack)) {
      if (pack.contains("facebook")) {
        target = "com.facebook.katana";
      } else if (pack.contains("twitter")) {
        target = "com.twitter.android";
      } else if (pack.contains("tiktok")) {
        target = "com.ss.android.ugc.trill";
      }
    }
    Intent app = packageManager.getLaunchIntentForPackage(target);
    Intent share;
    if (app != null) {
      share = new Intent();
      share.setAction(Intent.ACTION_SEND);
      share.setPackage(target);
      try {
        // insertImage copies the file into the media store and returns its URI string. If the
        // insert or the parse throws, the share still starts, just without EXTRA_STREAM.
        String bmpUri =
            MediaStore.Images.Media.insertImage(ct.getContentResolver(), path, "", "");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(bmpUri));
      } catch (Exception e) {
        e.printStackTrace();
      }
      share.setType("image/jpeg");
      ct.startActivity(share);
    } else {
      share = new Intent(Intent.ACTION_VIEW);
      share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      share.setData(Uri.parse("market://details?id=" + target));
      ct.startActivity(share);
    }
  }

  public static void shareImage(Activity ct, Uri imageUri) {
    Observable.create(emitter -> {
      try {
        // A null URI ends the chain with an error before any intent is built.
        if (imageUri == null) {
          emitter.onError(new Throwable("uri file data is null"));
          return;
        }
        String title = ct.getString(R.string.all_menu_share);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        ct.startActivity(Intent.createChooser(share, title));
        if (emitter.isDisposed()) return;
        emitter.onComplete();
      } catch (Exception e) {
        e.printStackTrace();
        emitter.onError(e);
      }
    }).subscribeOn(Schedulers.io())
    .subscribe(new ShareSubscriber());
  }
}
