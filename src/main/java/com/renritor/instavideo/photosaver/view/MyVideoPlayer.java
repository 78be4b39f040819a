/*
 * Video player built on the JiaoZi JzvdStd widget that swaps in its own layout and otherwise keeps
 * the library's playback and UI behaviour. Most overrides only call super; a few then write a log
 * line with an empty tag. These cover starting playback, entering and leaving fullscreen,
 * completion, taps on the blank area, button clicks, seek-bar release and touch gestures on the
 * video surface.
 */
package com.renritor.instavideo.photosaver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.renritor.instavideo.photosaver.R;

public class MyVideoPlayer extends JzvdStd {
    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    /**
     * The library builds the player's views from this layout, so it must hold the views whose ids
     * are checked below, such as fullscreen, start and surface_container.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_thumb_video_player;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    /**
     * Logging runs after super, so the start request has already been passed to the library when
     * the message appears.
     */
    @Override
    public void startVideo() {
        super.startVideo();
        Log.i("", "startVideo");
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        Log.i("", "goto Fullscreen");
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        Log.i("", "quit Fullscreen");
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        Log.i("", "Auto complete");
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

        @Override
        public void changeUiToNormal () {
            super.changeUiToNormal();
        }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("", "click blank");
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    /**
     * The library handles the click first; the id checks below only decide which message to log.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.fullscreen) {
            Log.i("", "onClick: fullscreen button");
        } else if (i == R.id.start) {
            Log.i("", "onClick: start button");
        }
    }

        @Override
        public void onStopTrackingTouch (SeekBar seekBar){
            super.onStopTrackingTouch(seekBar);
            Log.i("", "Seek position ");
        }

        @Override
        public boolean onTouch (View v, MotionEvent event){
            super.onTouch(v, event);
            if (v.getId() == R.id.surface_container) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (mChangePosition) {
                            Log.i("", "Touch screen seek position");
                        }
                        if (mChangeVolume) {
                            Log.i("", "Touch screen change volume");
                        }
                        break;
                }
            }
            return false;
        }
}
