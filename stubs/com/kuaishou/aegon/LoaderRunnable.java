// Stand-in for the Aegon network stack (the maker's native library, not served here): the Cronet loader's background step.
package com.kuaishou.aegon;

/**
 * Run on the Cronet loader's thread when the app goes to the background; without the native
 * library there is no network state to flush, so it only marks the background state.
 */
public final class LoaderRunnable implements Runnable {
    public static final LoaderRunnable INSTANCE = new LoaderRunnable();

    @Override
    public void run() {
        Aegon.nativeOnBackground();
    }
}
