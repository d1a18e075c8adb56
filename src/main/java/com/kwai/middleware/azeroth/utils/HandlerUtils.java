package com.kwai.middleware.azeroth.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler the middleware posts to.
 */
public final class HandlerUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }
}
