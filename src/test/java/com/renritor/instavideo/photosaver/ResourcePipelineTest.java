/*
 * Checks that app and linked library resources reach Robolectric. The manifest theme must be
 * AppTheme, and its AppCompat colorPrimary must resolve to the app's own color. A dialog layout
 * must inflate with its views, and a generated string id must keep a fixed value.
 */
package com.renritor.instavideo.photosaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.R.attr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.util.TypedValue;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void appLayoutInflatesWithTheManifestTheme() {
        Application app = RuntimeEnvironment.getApplication();
        int theme = app.getApplicationInfo().theme;
        assertEquals(R.style.AppTheme, theme);
        ContextThemeWrapper context = new ContextThemeWrapper(app, theme);
        TypedValue value = new TypedValue();
        // colorPrimary is an AppCompat attribute: it resolves only when the AAR resources were linked.
        context.getTheme().resolveAttribute(attr.colorPrimary, value, true);
        // value.data holds the final color because resolveAttribute was told to follow references.
        assertEquals(app.getColor(R.color.colorPrimary), value.data);

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        assertNotNull(root.findViewById(R.id.tv_des));
        assertNotNull(root.findViewById(R.id.tv_save));
        // Pins the generated constant, so any change in resource numbering fails here.
        assertEquals(2131558458, R.string.app_name);
    }
}
