// Stand-in for the social SDK's ANR report handler under its shrunk name (d8): holds the started flag the served ANRHandler keeps private; hands on to it.
package d8;

import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AnrReporting {
    /** Set once ANR reporting has been started. */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private AnrReporting() {
    }

    /** Sends the ANR reports kept on disk. */
    public static void sendReports() {
        ANRHandler.sendANRReports();
    }
}
