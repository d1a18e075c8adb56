// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not served here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service base under the names the app's subclasses override: c = handleIntent (a delivered
 * message intent), d = onMessageReceived, e = onNewToken. No push is delivered on this host; a test
 * starts the service with a message intent or calls e with a token.
 */
public class FirebaseMessagingService extends Service {

    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                e(intent.getStringExtra("token"));
            } else {
                c(intent);
            }
        }
        return START_NOT_STICKY;
    }

    /** Hands a delivered message intent on as a RemoteMessage. */
    public void c(Intent intent) {
        d(new RemoteMessage(intent.getExtras()));
    }

    public void d(RemoteMessage remoteMessage) {
    }

    public void e(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
