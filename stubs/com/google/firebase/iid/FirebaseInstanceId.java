// Stand-in for Firebase Instance ID (firebase-iid is not served here).
package com.google.firebase.iid;

/**
 * Firebase's instance id. This host has no Google services, so there is no instance: getInstance
 * answers null, which the app reads as "Google services not supported".
 */
public final class FirebaseInstanceId {

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return null;
    }
}
