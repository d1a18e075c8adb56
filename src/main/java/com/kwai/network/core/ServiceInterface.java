/*
 * Service contract for recording a named event with a long value against a context.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public interface ServiceInterface extends Service {
    void trackEvent(Context context, String str, long value);
}
