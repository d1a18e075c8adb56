// Stand-in for the push library's messaging client (firebase-messaging, not on this build's class path): a() is its blocking token request.
package com.google.firebase.messaging;

import java.io.IOException;

/**
 * The push client under its shrunk name. This host has no Google services, so a token request
 * fails the way the library's does when the service is missing.
 */
public class t_2 {

    /** The push token; throws as no push service can be reached here. */
    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
