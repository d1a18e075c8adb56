package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * Service key of the SDK's download service, which DownloadInitTask registers; no SDK file asks
 * it for anything yet.
 */
public interface ResourceRunComparator extends Service {
}
