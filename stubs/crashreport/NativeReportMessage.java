// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: the report of a native crash.
package crashreport;

import crash.ReportMessage;

/**
 * The report of a native crash that the crash monitor fills in and sends.
 */
public class NativeReportMessage extends ReportMessage {
    public NativeReportMessage() {
        super("NATIVE_CRASH");
    }
}
