// Stand-in for Firebase Instance ID's InstanceIdResult (firebase-iid, not served here): the instance id and its push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
