package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * Service key under which CrashInitTask registers the SDK's crash reporter: it uploads the launch
 * report and reports caught errors.
 */
public interface ResourceInjectComparator extends Service {
    void upload();

    void reportError(Throwable throwable);
}
