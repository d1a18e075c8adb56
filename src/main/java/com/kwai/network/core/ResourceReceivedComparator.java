/*
 * Service contract for reporting a data object under a type key with a JSONObject callback.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import org.json.JSONObject;

public interface ResourceReceivedComparator extends Service {
    void report(Object data, String dataTypeKey, kotlin.jvm.functions.Function1<? super JSONObject, kotlin.Unit> callback);
}
