/*
 * Declares a link-entry dialog: an EditText bound to tv_link plus click handlers for tv_paste and
 * tv_download_link, all attached by AddLinkDialog_ViewBinding rather than by this class.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.content.Context;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.R;

import unnamed.Dialog;

public class AddLinkDialog extends Dialog<Context> {

    @BindView(R.id.tv_link)
    public EditText tvLink;

    @OnClick(R.id.tv_paste)
    public void onViewClicked() {
        throw null;
    }

    @OnClick(R.id.tv_download_link)
    public void onViewClickedDownloadLink() {
        throw null;
    }

    protected AddLinkDialog() {
        super(null, 0);
    }
}
