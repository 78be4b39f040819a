/*
 * Receives text shared from another app and forwards it to HomeActivity, then closes itself at
 * once. onCreate calls handleSharedText, which accepts only a plain-text ACTION_SEND intent with a
 * non-empty EXTRA_TEXT and passes that text on as the "k_share_link" extra.
 */
package com.renritor.instavideo.photosaver.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.base.BaseActivity;

import unnamed.Logger;

public class ShareActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleSharedText();
        // Runs whether or not anything was forwarded, so the screen never stays open; a rejected
        // or empty share just closes it.
        finish();
    }

    /**
     * Process shared text from another app
     */
    public final void handleSharedText() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        String type = intent.getType();

        // Any other action or MIME type, such as an image share, falls through and nothing is
        // started.
        if (TextUtils.equals(Intent.ACTION_SEND, action) && TextUtils.equals("text/plain", type)) {
            String url = intent.getStringExtra(Intent.EXTRA_TEXT);
            Logger.info("Share Url: " + url);
            if (!TextUtils.isEmpty(url)) {
                try {
                    Intent homeIntent = new Intent(this, HomeActivity.class);
                    homeIntent.putExtra("k_share_link", url);
                    startActivity(homeIntent);
                } catch (Exception ex) {
                    // Failures to open the home screen are ignored
                }
            }
        }
    }
}
