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
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_thumb_video_player;
    }

    @Override
    public void A() {
        super.A();
    }

    @Override
    public void a(int width, int screenHeight) {
        super.a(width, screenHeight);
    }

    @Override
    public void b(int firstValue, int secondValue) {
        super.b(firstValue, secondValue);
    }

    @Override
    public void y() {
        super.y();
        Log.i("", "startVideo");
    }

    @Override
    public void H() {
        super.H();
    }

    @Override
    public void h() {
        super.h();
        Log.i("", "goto Fullscreen");
    }

    @Override
    public void i() {
        super.i();
        Log.i("", "quit Fullscreen");
    }

    @Override
    public void m() {
        super.m();
        Log.i("", "Auto complete");
    }

    @Override
    public void n() {
        super.n();
    }

    @Override
    public void F() {
        super.F();
    }

    @Override
    public void E() {
        super.E();
    }

        @Override
        public void D () {
            super.D();
        }

    @Override
    public void C() {
        super.C();
    }

    @Override
    public void s() {
        super.s();
    }

    @Override
    public void q() {
        super.q();
    }

    @Override
    public void p() {
        super.p();
    }

    @Override
    public void o() {
        super.o();
    }

    @Override
    public void L() {
        super.L();
        Log.i("", "click blank");
    }

    @Override
    public void G() {
        super.G();
    }

    @Override
    public void B() {
        super.B();
    }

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
                        if (P) {
                            Log.i("", "Touch screen seek position");
                        }
                        if (O) {
                            Log.i("", "Touch screen change volume");
                        }
                        break;
                }
            }
            return false;
        }
}
