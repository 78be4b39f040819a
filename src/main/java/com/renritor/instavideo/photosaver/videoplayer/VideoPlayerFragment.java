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
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.view.MyVideoPlayer;

import io.data.instagram.InstaRequest;
import io.data.instagram.model.BaseGraphItem;
import io.data.instagram.model.GraphImage;
import io.data.instagram.model.GraphVideo;

import unnamed.AdHelper;
import unnamed.BaseFragment;
import unnamed.VideoUrlCallback;
import unnamed.kc;
import unnamed.pl_2;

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
        String url = AdHelper.getInstance(context).getUrlCookieDiscover();
        // Cookies the WebView stored for the discover URL are sent with the request for this
        // video's short code.
        String browseCookies = CookieManager.getInstance().getCookie(url);
        InstaRequest.getVideoUrl(browseCookies, video.getShortCode())
                .a(pl_2.b())
                .a(new VideoUrlCallback(this));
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
            ivPhotoView.b();
            ivPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivPhotoView.b();
            ivPhotoView.setMaxScale(4);
            kc.d(getContext())
                    .a(image.getDisplayUrl())
                    .c(R.drawable.bg_cover_gray)
                    .a(ivPhotoView);
        } else {
            // Any type other than IMAGE is treated as a video.
            viewPhoto.setVisibility(View.GONE);
            video = (GraphVideo) graphItem;
            kc.d(getContext())
                    .a(video.getDisplayUrl())
                    .c(R.drawable.bg_cover_gray)
                    .a(videoPlayer.fa);

            // An empty or null video URL is fetched instead, while a present one sets up the
            // player directly.
            if (TextUtils.isEmpty(video.getVideoUrl())) {
                loadVideoUrl();
            } else {
                videoPlayer.setUp(video.getVideoUrl(), "");
                videoPlayer.y();
            }
        }
        loaded = true;
    }

    public void setGraphItem(BaseGraphItem graphItem) {
        this.graphItem = graphItem;
    }
}
