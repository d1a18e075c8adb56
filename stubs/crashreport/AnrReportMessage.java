// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: the report of an ANR.
package crashreport;

import crash.ReportMessage;

/**
 * The report of an ANR that the crash monitor fills in and sends.
 */
public class AnrReportMessage extends ReportMessage {
    public AnrReportMessage() {
        super("ANR_EXCEPTION");
    }
}
