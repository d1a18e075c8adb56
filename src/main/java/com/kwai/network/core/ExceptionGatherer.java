package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * The service that starts collecting the app's uncaught exceptions once the SDK's init ends.
 */
public interface ExceptionGatherer extends Service {
    void start();
}
