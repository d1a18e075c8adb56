package crash;

/**
 * A crash report as the crash monitor sends it; its common type names the kind of crash
 * ("COMMON", "NATIVE_...", "ANR_...", "FLUTTER_...", "EXTRA_...").
 */
public class ReportMessage {
    private final String mTypeCommon;
    /** The crashed thread's Java and native backtraces, and the status values (JSON) sent beside them. */
    public String mJavaBacktrace;
    public String mNativeBacktrace;
    public String mStatusMap;
    /** The crash's stack, the thread it happened on and when (ms). */
    public String mCrashDetail;
    public String mThreadName;
    public long mCurrentTimeStamp;
    public String mAppName;
    /** The screen the user was on, and whether the app was in the foreground. */
    public String mCurrentActivity;
    public String mIsAppOnForeground;
    /** The app's own fields (JSON), its hot-fix info, whether the launch had ended, and its usage time (ms; -1 unknown). */
    public String mCustomMsg;
    public String mKrstInfo;
    public String mLaunched;
    public long mUsageTimeMills;

    public ReportMessage(String typeCommon) {
        mTypeCommon = typeCommon;
    }

    public String getTypeCommon() {
        return mTypeCommon;
    }
}
