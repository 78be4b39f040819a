/*
 * Shows one graph item, set through setGraphItem, either as a zoomable photo or in the video
 * player, and hides the other container. showMedia does this at most once, guarded by loaded. When
 * a video item has no playable URL, it calls loadVideoUrl, which fetches one using stored WebView
 * cookies and hands the result to a VideoUrlCallback built on this fragment. context is set only
 * in onActivityCreated, and the fetch is skipped before then.
 */
package com.renritor.instavideo.photosaver.videoplayer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.view.MyVideoPlayer;

import io.data.instagram.InstaRequest;
import io.data.instagram.model.BaseGraphItem;
import io.data.instagram.model.GraphImage;
import io.data.instagram.model.GraphVideo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.VideoUrlCallback;

public class VideoPlayerFragment extends BaseFragment {
    @BindView(R.id.video_player)
    public MyVideoPlayer videoPlayer;
    @BindView(R.id.view_video)
    public FrameLayout viewVideo;
    @BindView(R.id.iv_photo_view)
    public PhotoView ivPhotoView;
    @BindView(R.id.view_photo)
    public FrameLayout viewPhoto;

    public GraphVideo video;
    public GraphImage image;
    public Context context;
    /**
     * Set once showMedia has shown an item; later calls return at once.
     */
    public boolean loaded;

    public BaseGraphItem graphItem;

    @Override
    public int getLayoutId() {
        return R.layout.video_player_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
    }

    public BaseGraphItem getGraphItem() {
        return graphItem;
    }

    public final void loadVideoUrl() {
        if (context == null) return;
        String url = AppPreferences.getInstance(context).getUrlCookieDiscover();
        // Cookies the WebView stored for the discover URL are sent with the request for this
        // video's short code.
        String browseCookies = CookieManager.getInstance().getCookie(url);
        InstaRequest.getVideoUrl(browseCookies, video.getShortCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoUrlCallback(this));
    }

    public void showMedia() {
        if (loaded) return;
        if (graphItem == null) {
            // A missing item leaves loaded false, so showMedia can run again after setGraphItem.
            return;
        }
        if (graphItem.getGraphType() == BaseGraphItem.GraphType.IMAGE) {
            viewVideo.setVisibility(View.GONE);
            image = (GraphImage) graphItem;
            ivPhotoView.enable();
            ivPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivPhotoView.enable();
            ivPhotoView.setMaxScale(4);
            Glide.with(getContext())
                    .load(image.getDisplayUrl())
                    .placeholder(R.drawable.bg_cover_gray)
                    .into(ivPhotoView);
        } else {
            // Any type other than IMAGE is treated as a video.
            viewPhoto.setVisibility(View.GONE);
            video = (GraphVideo) graphItem;
            Glide.with(getContext())
                    .load(video.getDisplayUrl())
                    .placeholder(R.drawable.bg_cover_gray)
                    .into(videoPlayer.posterImageView);

            // An empty or null video URL is fetched instead, while a present one sets up the
            // player directly.
            if (TextUtils.isEmpty(video.getVideoUrl())) {
                loadVideoUrl();
            } else {
                videoPlayer.setUp(video.getVideoUrl(), "");
                videoPlayer.startVideo();
            }
        }
        loaded = true;
    }

    public void setGraphItem(BaseGraphItem graphItem) {
        this.graphItem = graphItem;
    }
}
