/*
 * Callbacks for cache init, match and request info updates, and the start of a network info
 * request.
 */
package com.kwai.yoda.offline;

public interface OfflinePackageHandlerListener {
    void onCacheInit();

    void onMatchInfoUpdated(String info);

    void onRequestInfoUpdated(String info);

    void onStartRequestNetInfo();
}
