package crashmessage;

import crash.ReportMessage;

/**
 * The report of a Java crash that the crash monitor fills in and sends.
 */
public class JavaExceptionMessage extends ReportMessage {
    public JavaExceptionMessage() {
        super("COMMON");
    }
}
