package com.velbeno.gifshow.zygote.push;

import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

/**
 * handleIntent and onNewToken defer to the parent, and onMessageReceived is left empty as in the parent.
 */
public class KwaiFirebaseMessagingTranssionService extends KwaiFirebaseMessagingService {
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
