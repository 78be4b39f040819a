package com.renritor.instavideo.photosaver;

import butterknife.internal.DebouncingOnClickListener;

/** Butter Knife's click debouncer re-arms through the main looper; a test that ended before that ran would leave the next test's clicks ignored. */
public final class ButterKnifeClicks {
    public static void rearm() throws Exception {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
