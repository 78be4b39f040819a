/*
 * Shows the file that a download just produced: a video plays in MyVideoPlayer, and an image is
 * shown in a pager with the other images from the same download. onCreate reads the file name and
 * optional media list from the intent in loadIntentData, which picks the image or the video path.
 * collectPhotos and showPhotoList build the image pages. The screen also offers sharing, a jump to
 * HomeActivity with OPEN_PROFILE set, and a don't-show-again toggle that onDestroy saves through
 * AppPreferences.
 */
package com.renritor.instavideo.photosaver.videoplayer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.calrevel.nativead.MatrixNativeAdView;
import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.MainApplication;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.base.BaseActivity;
import com.renritor.instavideo.photosaver.view.CustomTextView;
import com.renritor.instavideo.photosaver.view.MyVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.DownloadItem;
import unnamed.Extras;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.PhotoListAdapter;
import unnamed.RemoteConfig;
import unnamed.ShareHelper;

public class DownloadFinishActivity extends BaseActivity {

    @BindView(R.id.video_player)
    public MyVideoPlayer videoPlayer;
    @BindView(R.id.layout_image)
    public ViewGroup layoutImage;
    @BindView(R.id.pager)
    public ViewPager viewPager;
    public String fileName;

    public Uri mediaUri;

    /**
     * Replaced from the intent's "listMedia" extra, which may be null; photoList holds only the
     * image entries picked from it.
     */
    public List<DownloadItem> mediaList = new ArrayList<>();
    public List<DownloadItem> photoList = new ArrayList<>();
    /**
     * An index into photoList, not mediaList; it stays 0 when no name matches.
     */
    public int currentIndex;

    @BindView(R.id.layout_ad)
    public MatrixNativeAdView layoutAd;
    public String mediaPath;
    public String downloadDir;
    @BindView(R.id.iv_dont_show_again)
    public AppCompatImageView ivDontShowAgain;
    @BindView(R.id.view_dont_show)
    public ViewGroup viewDontShow;
    @BindView(R.id.tv_dont_show_again)
    public CustomTextView tvDontShowAgain;
    public boolean dontShowAgain;

    // Static accessors used by the helper classes of this screen
    public static List<DownloadItem> getPhotoList(DownloadFinishActivity activity) {
        return activity.photoList;
    }

    public static String getDownloadDir(DownloadFinishActivity activity) {
        return activity.downloadDir;
    }

    public static Uri getMediaUri(DownloadFinishActivity activity) {
        return activity.mediaUri;
    }

    public static Uri setMediaUri(DownloadFinishActivity activity, Uri mediaUri) {
        activity.mediaUri = mediaUri;
        return mediaUri;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_finish;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @OnClick(R.id.iv_close)
    public void clickCloseDialog() {
        finish();
    }

    @OnClick(R.id.iv_share)
    public void clickShareVideo() {
        Analytics.getInstance().logEvent("DETAIL_CLICK_SHARE_VIDEO");
        ShareHelper.shareImage(this, mediaUri);
    }

    @OnClick(R.id.view_dont_show)
    public void clickDontShow() {
        Analytics.getInstance().logEvent("CLICK_DONT_SHOW_DOWNLOAD_FINISH");
        // Each tap flips the flag, which is only stored when the screen is destroyed.
        dontShowAgain = !dontShowAgain;

        if (ivDontShowAgain != null) {
            ivDontShowAgain.setSelected(dontShowAgain);
        }

        if (tvDontShowAgain != null) {
            tvDontShowAgain.setTextColor(ContextCompat.getColor(this,
                    dontShowAgain ? R.color.colorApp : R.color.text_gray));
        }
    }

    @OnClick(R.id.tv_seemore)
    public void clickOpenProfileVideo() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(Extras.OPEN_PROFILE, true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and reset in onDestroy, so the flag is true while this screen exists.
        MainApplication.downloadFinishShowing = true;
        Analytics.getInstance().logEvent("SHOW_DOWNLOAD_FINISH");
        loadIntentData();

        // The don't-show row is visible only when the remote flag is true; with the default false
        // it is gone.
        boolean hideDontShow = RemoteConfig.getInstance().getExtraBoolean("hide_dont_show_dwl_finish", false);
        viewDontShow.setVisibility(hideDontShow ? View.VISIBLE : View.GONE);
    }

    public final void loadIntentData() {
        try {
            Intent intent = getIntent();
            if (intent == null) {
                return;
            }

            Bundle b = intent.getExtras();
            if (b == null) {
                return;
            }

            // mediaPath and mediaFile name the same file: the string feeds the type check and the
            // player, and the File feeds the existence check and the content Uri.
            fileName = b.getString("data_notify_download_completed");
            mediaList = (List<DownloadItem>) intent.getSerializableExtra("listMedia");
            downloadDir = FileUtils.getDownloadDir();
            mediaPath = downloadDir + "/" + fileName;
            File mediaFile = new File(downloadDir, fileName);
            mediaUri = FileUtils.getUri(this, mediaFile);

            // A missing file leaves both the image area and the video area untouched. Any
            // exception is printed, and the screen stays as far as it got.
            if (mediaFile.exists()) {
                if (FileUtils.isImage(mediaPath)) {
                    collectPhotos(mediaList);
                    // Matching ignores case, and the last match wins. With photoList [a.jpg,
                    // c.png] and fileName C.PNG, currentIndex becomes 1.
                    for (int i = 0; i < photoList.size(); i++) {
                        if (photoList.get(i).getFileName().equalsIgnoreCase(fileName)) {
                            currentIndex = i;
                        }
                    }
                    layoutImage.setVisibility(View.VISIBLE);
                    showPhotoList();
                } else {
                    // Sets up the player with an empty title, shows a mini thumbnail taken from
                    // the file, then starts playback.
                    videoPlayer.setUp(mediaPath, "");
                    // Show the video thumbnail
                    Bitmap thumbnailVideo = ThumbnailUtils.createVideoThumbnail(mediaPath,
                            MediaStore.Images.Thumbnails.MINI_KIND);
                    videoPlayer.posterImageView.setImageBitmap(thumbnailVideo);
                    videoPlayer.startVideo();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps entries whose file name contains jpg, png or jpeg anywhere, case-sensitively; for
     * example, [a.jpg, b.mp4, c.png] gives [a.jpg, c.png]. A null or empty list still yields one
     * page, a placeholder carrying only fileName with type image.
     */
    public final void collectPhotos(List<DownloadItem> listMedia) {
        if (listMedia == null || listMedia.size() < 1) {
            photoList.add(new DownloadItem("", "", fileName, "image"));
            return;
        }

        for (DownloadItem item : listMedia) {
            boolean isImageFile = item.getFileName().contains("jpg")
                    || item.getFileName().contains("png") || item.getFileName().contains("jpeg");

            if (isImageFile) {
                photoList.add(item);
            }
        }
    }

    public final void showPhotoList() {
        Logger.verbose("=== showPhotoList");
        // Keeps one page on each side alive. The current item is set after the adapter, because
        // the pager needs an adapter to jump to currentIndex.
        viewPager.setOffscreenPageLimit(1);
        PhotoListAdapter pagerAdapter = new PhotoListAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onBackPressed() {
        try {
            if (Jzvd.backPress()) {
                return;
            }
        } catch (Exception ex) {
            super.onBackPressed();
        }
        // Closes with finish instead of the default back handling.
        finish();
    }

    @Override
    public void onDestroy() {
        MainApplication.downloadFinishShowing = false;
        // The choice is always saved, so unticking also stores false; the finish time is saved
        // only when the user chose not to see this screen again.
        MainApplication.lastFinishShownTime = System.currentTimeMillis();
        AppPreferences.getInstance(this).setDontShowDownloadFinish(dontShowAgain);
        if (dontShowAgain) {
            AppPreferences.getInstance(this).setTimeShowDownloadFinish(System.currentTimeMillis());
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
