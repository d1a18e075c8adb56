// Stand-in for the social SDK's ANR detector under its shrunk name (d8): holds the executor the served ANRDetector keeps private; hands each pass on to it.
package d8;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.anrreport.ANRDetector;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AnrDetection {
    public static final AnrDetection INSTANCE = new AnrDetection();

    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /** One detection pass: checks the process for an ANR error state. */
    public static final Runnable detectionPass = () -> ANRDetector.checkProcessError(
            (ActivityManager) FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));

    private AnrDetection() {
    }
}
