/*
 * Decides whether a page is accepted, given its activity, container name, co-page flag and a
 * callback.
 */
package com.kwai.middleware.azeroth.logger;

import android.app.Activity;

public interface PageEventFilter {

    boolean accept(Activity activity, String containerName, boolean isCoPage, PageEventCallback callback);
}
