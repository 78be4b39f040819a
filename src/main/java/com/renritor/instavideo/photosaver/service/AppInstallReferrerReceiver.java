/*
 * Records the install referrer as an Aslytic event with action 0. The broadcast is skipped when
 * Aslytic already reports the referrer as recorded or when the intent carries no extras.
 */
package com.renritor.instavideo.photosaver.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ixvira.Aslytic;
import app.ixvira.event.AslyticEvent;
import app.ixvira.event.ReferrerEvent;

public class AppInstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Aslytic.instance().isInstallReferrerRecorded()) {
            return;
        }
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // getString returns null when the extras have no "referrer" key, and that null is still
        // added as the parameter.
        Bundle bundle = intent.getExtras();
        AslyticEvent.with(context).action(AslyticEvent.ACTION_REFERRER)
                .addParam(ReferrerEvent.KEY_REFERRER, bundle.getString("referrer"))
                .record();
    }
}
