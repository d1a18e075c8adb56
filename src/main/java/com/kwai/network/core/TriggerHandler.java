package com.kwai.network.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler a trigger posts its delayed actions to.
 */
public final class TriggerHandler {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
