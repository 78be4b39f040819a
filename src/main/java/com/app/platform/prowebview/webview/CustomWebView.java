/*
 * WebView that records where each touch went down and lets an attached GestureDetector see touch
 * events before the WebView's own handling. The latest ACTION_DOWN position is kept in view-local
 * pixels and read through getClickX and getClickY.
 */
package com.app.platform.prowebview.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class CustomWebView extends WebView implements View.OnTouchListener {

    public GestureDetector gestureDetector;
    public float clickX, clickY;

    public CustomWebView(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    public float getClickX(){
        return clickX;
    }

    public float getClickY(){
        return clickY;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickX = event.getX();
                clickY = event.getY();
                break;
        }
        // Returning false passes the event on to onTouchEvent, where the gesture detector runs.
        return false; // Return false to allow further event processing
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // setGestureDetector must be called before the first touch, because the detector is used
        // without a null check. An event the detector consumes skips WebView's scrolling and link
        // handling.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
