package crash;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Crash reports of the social SDK: an uncaught exception that comes from the SDK is saved as a
 * report, then handed on to the handler installed before; saved reports are sent on the next
 * start and deleted once the server took them.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashReporter";
    /** At most this many reports go in one upload, the newest first. */
    private static final int MAX_REPORTS = 5;

    public static final Companion companion = new Companion();
    public static CrashReporter instance;

    private final Thread.UncaughtExceptionHandler mPrevious;

    public CrashReporter(Thread.UncaughtExceptionHandler previous, Object marker) {
        mPrevious = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (InstrumentUtility.isSDKRelatedException(throwable)) {
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashReport).save();
        }
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, throwable);
        }
    }

    public static final class Companion {

        public void sendPendingReports() {
            if (Utility.isDataProcessingRestricted()) {
                return;
            }
            final List<InstrumentData> reports = new ArrayList<>();
            for (File file : InstrumentUtility.listExceptionReportFiles()) {
                InstrumentData report = InstrumentData.Builder.load(file);
                if (report.isValid()) {
                    reports.add(report);
                }
            }
            if (reports.isEmpty()) {
                return;
            }
            reports.sort(InstrumentData::compareTo);
            JSONArray array = new JSONArray();
            for (int i = 0; i < reports.size() && i < MAX_REPORTS; i++) {
                array.put(reports.get(i));
            }
            InstrumentUtility.sendReports("crash_reports", array, response -> {
                JSONObject body = response.getJsonObject();
                if (response.getError() == null && body != null && body.optBoolean("success")) {
                    for (InstrumentData report : reports) {
                        report.clear();
                    }
                }
            });
        }
    }
}
