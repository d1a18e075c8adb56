// Stand-in for the maker's log-upload library (Obiwan logger upload), not served here: the "obiwan" SDK config the log retrieval reads.
package com.kwai.logger.upload.retrieve.azeroth;

/**
 * The log module's SDK config, parsed from its JSON text; its action says what the logger may do.
 */
public class RetrieveConfig {
    public Action action;

    public static class Action {
        /** Whether logs may be sent as they are written (the real-time logger). */
        public boolean supportRealTimeLog;
    }
}
