/*
 * Subclass that forwards c and e to KwaiFirebaseMessagingService unchanged and keeps d empty, so
 * it behaves exactly like its parent.
 */
package com.velbeno.gifshow.zygote.push;

import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

public class KwaiFirebaseMessagingTranssionService extends KwaiFirebaseMessagingService {
    @Override
    public void c(Intent intent) {
        super.c(intent);
    }

    @Override
    public void d(RemoteMessage remoteMessage) {

    }

    @Override
    public void e(String token) {
        super.e(token);
    }
}
