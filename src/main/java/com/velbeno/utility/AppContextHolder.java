package com.velbeno.utility;

import android.content.Context;

/**
 * The application context and the signed-in user, set once the app starts.
 */
public final class AppContextHolder {

    public static Context appContext;

    /** The ABI a native library is loaded for when the caller names none: the device's first. */
    public static String defaultAbi = android.os.Build.SUPPORTED_ABIS.length > 0 ? android.os.Build.SUPPORTED_ABIS[0] : null;

    public static Context getContext() {
        return appContext;
    }

    /**
     * Id of the current user; "0" while nobody is signed in.
     */
    public static volatile String userId = "0";
}
