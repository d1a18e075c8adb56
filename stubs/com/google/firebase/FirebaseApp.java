// Stand-in for Firebase's app object (firebase-common, not served here).
package com.google.firebase;

/**
 * The Firebase app the remote config client belongs to.
 */
public class FirebaseApp {
}
