package com.velbeno.utility;

import android.content.Context;

/**
 * The application context and the signed-in user, set once the app starts.
 */
public final class AppContextHolder {

    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    /**
     * Id of the current user; "0" while nobody is signed in.
     */
    public static volatile String userId = "0";
}
