package params;

import android.content.Context;

/**
 * The parameters the security module is started with: the app's common parameters.
 */
public class MXSecInitParams {

    private final CommonParams mCommonParams;

    public MXSecInitParams(CommonParams commonParams) {
        mCommonParams = commonParams;
    }

    public CommonParams getCommonParams() {
        return mCommonParams;
    }

    /** The app's context and whether it runs as a debug or a test build. */
    public static class CommonParams {
        private final Context mContext;
        private final boolean mDebugMode;
        private final boolean mTestMode;

        public CommonParams(Context context, boolean debugMode, boolean testMode) {
            mContext = context;
            mDebugMode = debugMode;
            mTestMode = testMode;
        }

        public Context getContext() {
            return mContext;
        }

        public boolean isDebugMode() {
            return mDebugMode;
        }

        public boolean isTestMode() {
            return mTestMode;
        }
    }
}
