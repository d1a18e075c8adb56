// Stand-in for the maker's APM SDK retrieve trigger (not served): the listeners a retrieve request is handed to.
package com.kwai.performance.stability.retrieve.monitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners of a retrieve request; a subclass decides when one comes and hands on its
 * config.
 */
public abstract class RetrieveTrigger {

    public final List<OnRetrieveListener> listeners = new CopyOnWriteArrayList<>();

    /** Hears a retrieve request; config says what to retrieve. */
    public interface OnRetrieveListener {
        void onRetrieve(String config);
    }
}
