// Stand-in for Firebase Instance ID's component registrar (firebase-iid is not served here).
package com.google.firebase.iid;

import kc.b_2;

/**
 * Builds the instance id component from a component container. Without Firebase there is no
 * instance (FirebaseInstanceId.getInstance answers null), so the component is null too.
 */
public final class Registrar {
    private Registrar() {
    }

    public static Object _lambda$getComponents$1$Registrar(b_2 container) {
        return FirebaseInstanceId.getInstance();
    }
}
