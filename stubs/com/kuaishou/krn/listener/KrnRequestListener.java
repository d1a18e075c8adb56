// Stand-in for the maker's React Native container's request listener (com.kuaishou.krn, not served here).
package com.kuaishou.krn.listener;

import com.kuaishou.krn.model.LaunchModel;

/** Hears a KRN page's and engine's load steps; only the steps app.krn.event.KrnRequestEvents relays. */
public interface KrnRequestListener {
    void onJSPageSuccess();

    void onEngineReady(long time);

    void onEngineStart();

    void onJSPageError(Throwable throwable);

    void onPageCreated(LaunchModel launchModel);
}
