// Stand-in for the Aegon network stack (the maker's native library, not served here): tells it the app went to the background.
package com.kuaishou.aegon;

/**
 * Tells Aegon that the app is in the background.
 */
public final class BackgroundRunnable implements Runnable {
    public static final BackgroundRunnable INSTANCE = new BackgroundRunnable();

    @Override
    public void run() {
        Aegon.nativeOnBackground();
    }
}
