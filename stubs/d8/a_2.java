// Stand-in for the social SDK's ANR detector under its shrunk name (d8): hands on to the served ANRDetector.
package d8;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.anrreport.ANRDetector;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class a_2 {
    public static final a_2 a_10 = new a_2();

    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();

    /** One detection pass: checks the process for an ANR error state. */
    public static final Runnable d = () -> ANRDetector.checkProcessError(
            (ActivityManager) FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));

    private a_2() {
    }
}
