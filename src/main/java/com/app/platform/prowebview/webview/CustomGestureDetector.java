/*
 * Turns vertical single-finger flings into actionbar callbacks. An upward fling of more than 20
 * pixels hides the actionbar, and a downward one shows it. Every path returns false, so the fling
 * is never consumed and the host view keeps processing the touch stream.
 */
package com.app.platform.prowebview.webview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class CustomGestureDetector extends GestureDetector.SimpleOnGestureListener {
    public interface OnWebViewGesture{
        // Show actionbar
        void onShowActionbar();
        // Hide actionbar
        void onHideActionbar();
    }

    public OnWebViewGesture listener;

    public CustomGestureDetector(OnWebViewGesture listener) {
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Flings with a missing event are ignored without calling the listener.
            if (e1 == null || e2 == null) return false;
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                return false;
            }
            // Example: down at y=500 and up at y=450 gives 50 > 20, an upward swipe. A move of
            // exactly 20px either way triggers nothing.
            if (e1.getY() - e2.getY() > 20) {
                // Swipe up
                if (listener != null) {
                    listener.onHideActionbar();
                }
                return false; // Continue dispatching touch events
            } else if (e2.getY() - e1.getY() > 20) {
                // Swipe down
                if (listener != null) {
                    listener.onShowActionbar();
                }
                return false; // Continue dispatching touch events
            }
        } catch (Exception e) {
            // Any failure falls back to showing the actionbar.
            if (listener != null) {
                listener.onShowActionbar();
            }
        }
        return false; // Continue dispatching touch events
    }
}
