/*
 * Shows one downloaded file from the download folder, picked by the file name in the launching
 * intent. An image opens in a swipeable pager of the image items passed with it, and anything else
 * plays in the video player. onCreate calls loadIntentData, which fills the shared fields
 * (fileName, folder, folderPath, fileUri, mediaItems, imageItems and startPosition) that every
 * click handler reads later. When imageItems is non-empty, the photo handlers act on the item at
 * the pager's current page, and otherwise they use the single launched file. The binding class
 * injects the view fields and clears them when it unbinds, so handlers check viewPager for null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.base.BaseActivity;
import com.renritor.instavideo.photosaver.dialog.ConfirmDialog;
import com.renritor.instavideo.photosaver.view.MyVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.DownloadItem;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.PhotoPagerAdapter;
import unnamed.ShareHelper;

public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.layout_toolbar_photo)
    public ViewGroup layoutToolbarPhoto;
    @BindView(R.id.video_player)
    public MyVideoPlayer videoPlayer;
    @BindView(R.id.layout_image)
    public ViewGroup layoutImage;
    @BindView(R.id.pager)
    public ViewPager viewPager;

    public Uri fileUri;
    public String fileName;
    public String folder;
    public String folderPath; //folder + fileName
    public List<DownloadItem> mediaItems = new ArrayList<>();
    /**
     * Holds the entries of mediaItems whose type contains "image", or one placeholder for the
     * launched file. collectImages fills it only on the image path, so it stays empty for videos,
     * and the handlers' size checks then pick the launched file.
     */
    public List<DownloadItem> imageItems = new ArrayList<>();
    /**
     * Index into imageItems of the launched file, used as the pager's first page; it stays 0 when
     * no name matches.
     */
    public int startPosition;

    /**
     * Created on the first wallpaper click and reused on later clicks.
     */
    public ConfirmDialog confirmDialog;

    @Override
    public Toolbar getToolbar() {
        // No toolbar is given to the base class.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void onBackPressed() {
        try {
            // When this call returns true, the back press is consumed and the activity stays open.
            if (Jzvd.backPress()) return;
        } catch (Exception e) {
            super.onBackPressed();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadIntentData();
    }

    @Override
    public void onDestroy() {
        // A dialog left open is dismissed before the activity is torn down.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Runs on every pause; any exception it throws is printed and ignored, so pausing
            // never fails here.
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back_video, R.id.iv_back_white})
    public void clickBack() {
        onBackPressed();
    }

    @OnClick({R.id.iv_photo_view, R.id.layout_image})
    public void clickLayoutPhoto() {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the toggle then
        // shows the toolbar.
        boolean isVisible = layoutToolbarPhoto.getVisibility() == View.VISIBLE;

        layoutToolbarPhoto.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_repost_photo)
    public void clickRePost() {
        Analytics.getInstance().logEvent("DETAIL_CLICK_REPOST_PHOTO");
        // viewPager is null after the binding has been cleared, so a late click does nothing.
        if (viewPager == null) return;
        int position = viewPager.getCurrentItem();
        String path = folderPath;
        String caption = "";
        // Example: with folder /d and the current page's item named b.jpg, the shared path is
        // /d/b.jpg and the caption is that item's page URL. With no image items, the launched file is
        // shared with an empty caption.
        if (imageItems.size() > 0) {
            path = folder + File.separator + imageItems.get(position).getFileName();
            caption = imageItems.get(position).getPageUrl();
        }
        ShareHelper.shareToApp(this, path, caption);
    }

    @OnClick(R.id.iv_share_photo)
    public void clickSharePhoto() {
        Analytics.getInstance().logEvent("DETAIL_CLICK_SHARE_PHOTO");
        if (viewPager == null) return;
        int position = viewPager.getCurrentItem();
        Uri uri = fileUri;
        if (imageItems.size() > 0) {
            uri = FileUtils.getUri(this, new File(folder, imageItems.get(position).getFileName()));
        }
        ShareHelper.shareImage(this, uri);
    }

    @OnClick(R.id.iv_wallpaper)
    public void clickSetWallpaper() {
        Analytics.getInstance().logEvent("DETAIL_CLICK_SET_WALLPAPER");

        // The listener and message are set only once; later clicks just show the existing dialog
        // again.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setListener(this::setWallpaperFromDialog);
            confirmDialog.setMessage(getString(R.string.set_wallpaper_title_dl));
            confirmDialog.show(true, false);
        } else {
            confirmDialog.show(true,false);
        }
    }

    @OnClick(R.id.iv_open_profile_photo)
    public void clickOpenProfile() {
        Analytics.getInstance().logEvent("DETAIL_CLICK_USER_PROFILE");
        {
            if (viewPager == null) return;
            int position = viewPager.getCurrentItem();
            if (imageItems.size() > 0) {
                ShareHelper.openLink(this, imageItems.get(position).getPageUrl());
            }
        }
    }

    @OnClick(R.id.iv_open_profile_video)
    public void clickOpenProfileVideo() {
        Analytics.getInstance().logEvent("DETAIL_CLICK_USER_PROFILE");

        if (viewPager == null) return;
        // The video has no pager page, so its item is the one named by the launched file.
        if (mediaItems != null && mediaItems.size() > 0) {
            for (DownloadItem item : mediaItems) {
                if (item.getFileName().equalsIgnoreCase(fileName)) {
                    ShareHelper.openLink(this, item.getPageUrl());
                }
            }
        }
    }

    @OnClick(R.id.iv_share_video)
    public void clickShareVideo() {
        Analytics.getInstance().logEvent("DETAIL_CLICK_SHARE_VIDEO");

        ShareHelper.shareImage(this, fileUri);
    }

    /**
     * Runs when the confirm dialog's listener fires, and picks the path the same way clickRePost
     * does.
     */
    public final void setWallpaperFromDialog() {
        if (viewPager == null) return;
        int position = viewPager.getCurrentItem();
        String path = folderPath;
        if (imageItems.size() > 0) {
            path = folder + File.separator + imageItems.get(position).getFileName();
        }
        ShareHelper.setWallpaper(this, path);
    }

    public final void loadIntentData() {
        // Every failure below, including a missing extra or a bad cast, is caught and printed,
        // which leaves the screen without content.
        try {
            Intent intent = getIntent();
            if (intent == null) return;
            Bundle bundle = intent.getExtras();
            if (bundle == null) return;
            fileName = bundle.getString("data_notify_download_completed");
            mediaItems = (List<DownloadItem>) intent.getSerializableExtra("listMedia");

            folder = FileUtils.getDownloadDir();
            // Example: download folder /dl and name a.mp4 give /dl/a.mp4, which is used both for
            // the image test and as the video source.
            folderPath = folder + "/" + fileName;

            File f = new File(folder, fileName);
            fileUri = FileUtils.getUri(this, f);
            // Nothing is shown when the named file is not on disk.
            if (f.exists()) {
                if (FileUtils.isImage(folderPath)) {
                    collectImages(mediaItems);

                    // Names are compared ignoring case, and because the loop never stops early,
                    // the last match wins when names repeat.
                    for (int i = 0; i < imageItems.size(); i++) {
                        if(imageItems.get(i).getFileName().equalsIgnoreCase(fileName)){
                            startPosition = i;
                        }
                    }

                    layoutImage.setVisibility(View.VISIBLE);
                    showPhotoList();
                } else {
                    videoPlayer.setUp(folderPath, "");
                    // A thumbnail is made from the local file and set on the player before the
                    // call that follows.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(folderPath,
                            MediaStore.Images.Thumbnails.MINI_KIND);
                    videoPlayer.posterImageView.setImageBitmap(bitmap);
                    videoPlayer.startVideo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void collectImages(List<DownloadItem> mediaItems) {
        // With no list, the launched file alone becomes a one-page gallery, built from its name
        // with the other fields empty.
        if (mediaItems == null || mediaItems.size() < 1) {
            imageItems.add(new DownloadItem("", "", fileName, "image"));
            return;
        }

        for (DownloadItem item : mediaItems) {
            // Matching is by substring, so any type text containing "image" counts.
            if (item.getType().contains("image")) {
                imageItems.add(item);
            }
        }
    }

    public final void showPhotoList() {
        Logger.log("=== showPhotoList");
        // The start page is set only after the adapter is attached, so the index refers to
        // existing pages.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new PhotoPagerAdapter(this));
        viewPager.setCurrentItem(startPosition);
    }
}
