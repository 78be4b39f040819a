/*
 * Shows a rating prompt. Its tv_rate click passes the owner to MarketPlace.openMarketPlace and
 * then calls the optional OnRateListener; that click does not dismiss the dialog.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.renritor.instavideo.photosaver.R;

import net.valvinex.common.latestrelease.MarketPlace;

import unnamed.Dialog;

public class CustomRateDialog extends Dialog {

    public interface OnRateListener {
        void onRated();
    }

    public CustomRateDialog(Context context) {
        super(context, R.layout.dialog_rate);
    }

    public OnRateListener listener;

    /**
     * Returns nothing, so it cannot be chained; passing null turns the callback off.
     */
    public void setListener(OnRateListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_rate)
    public void onRateClick() {
        MarketPlace.openMarketPlace(this.getOwner());
        if (listener != null) {
            listener.onRated();
        }
    }

    @Override
    public void onShow() {

    }
}
