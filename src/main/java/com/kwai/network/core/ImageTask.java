package com.kwai.network.core;

import android.content.Context;

/**
 * One task of an SDK init process: it runs with the app context, and when it throws, the process
 * reports its error code and message to the init callback.
 */
public abstract class ImageTask {
    public abstract void run(Context context);

    public abstract String getName();

    public abstract int getErrorCode();

    public abstract String getErrorMessage(Throwable th);
}
