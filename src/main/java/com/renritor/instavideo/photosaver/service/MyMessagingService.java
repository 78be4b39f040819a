/*
 * Forwards every incoming Firebase message to PushMessageDispatcher with the application context.
 * When Firebase issues a new registration token, the token is saved in Aslytic together with the
 * sender id. An action 1 event is also recorded with the token, the instance id, the sender id and
 * the current time in milliseconds.
 */
package com.renritor.instavideo.photosaver.service;

import app.ixvira.Aslytic;
import app.ixvira.event.AslyticEvent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import unnamed.PushMessageDispatcher;

public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The application context is passed rather than the service, so the dispatcher does not
        // hold on to the service itself.
        PushMessageDispatcher.getInstance().onMessageReceived(getApplicationContext(), remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        // Any failure, such as FirebaseApp.getInstance throwing when Firebase is not initialized,
        // is printed and swallowed, so token handling never throws out of the service.
        try {
            String senderId = FirebaseApp.getInstance().getOptions().getGcmSenderId();
            Aslytic.instance().saveToken(senderId, token);

            AslyticEvent.with(this).action(AslyticEvent.ACTION_REGISTRATION)
                    .addParam(Aslytic.FcmConstants.KEY_FCM_TOKEN, token)
                    .addParam(Aslytic.FcmConstants.KEY_FCM_INSTANCE_ID, FirebaseInstanceId.getInstance().getId())
                    .addParam(Aslytic.FcmConstants.KEY_FCM_ID, senderId)
                    .addParam(Aslytic.FcmConstants.FCM_CREATED, new Date().getTime())
                    .record();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
