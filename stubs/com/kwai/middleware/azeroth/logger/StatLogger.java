// Stand-in for the maker's middleware SDK (azeroth, not served here): takes the SDKs' stat events.
package com.kwai.middleware.azeroth.logger;

public interface StatLogger {
    void logCustomStatEvent(CustomStatEvent event);
}
