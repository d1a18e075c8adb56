// Stand-in for the social SDK's ANR report handler under its shrunk name (d8): hands on to the served ANRHandler.
package d8;

import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    /** Set once ANR reporting has been started. */
    public static final AtomicBoolean a = new AtomicBoolean(false);

    private b_2() {
    }

    /** Sends the ANR reports kept on disk. */
    public static void a() {
        ANRHandler.sendANRReports();
    }
}
