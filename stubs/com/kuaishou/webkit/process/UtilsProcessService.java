// Stand-in for the maker's web kernel utility process service (com.kuaishou.webkit.process, not served here): the system WebView runs no such process.
package com.kuaishou.webkit.process;

public final class UtilsProcessService {
    private UtilsProcessService() {
    }

    /** Told about the utility process's service. */
    public interface ServiceCallback {
    }
}
