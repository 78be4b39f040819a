package com.renritor.instavideo.photosaver.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the stop actions of the notifications: "action_stop_downloading" asks the download service
 * to stop, "action_stop_fast_save" stops the fast-save service.
 */
public class StopAutoListenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action_stop_downloading".equals(action)) {
            DownloadInstaService.requestStop(context);
        } else if ("action_stop_fast_save".equals(action)) {
            context.stopService(new Intent(context, FastSaveService.class));
        }
    }
}
