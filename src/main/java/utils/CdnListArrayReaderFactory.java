package utils;

import android.app.Activity;

import app.util7.PermissionSettingsNavigator;

import io.reactivex.functions.Consumer;

/**
 * Logs a permission result; when it was denied for good (no rationale before or after the
 * request) and mGuide is set, it sends the user to the settings guide. mOnDenied runs on denial.
 */
public class CdnListArrayReaderFactory implements Consumer<Boolean> {
    private final int mCode;
    private final String mSource;
    private final Activity mActivity;
    private final String mPermission;
    private final boolean mGuide;
    private final boolean mRationaleBefore;
    private final Runnable mOnDenied;

    public CdnListArrayReaderFactory(int code, String source, Activity activity, String permission, boolean guide,
            boolean rationaleBefore, Runnable onDenied) {
        mCode = code;
        mSource = source;
        mActivity = activity;
        mPermission = permission;
        mGuide = guide;
        mRationaleBefore = rationaleBefore;
        mOnDenied = onDenied;
    }

    @Override
    public void accept(Boolean granted) {
        StringListArrayFactory.logPermissionResult(mCode, mSource, mPermission, granted);
        if (granted) {
            return;
        }
        if (mGuide && !mRationaleBefore && !PermissionSettingsNavigator.shouldShowRationale(mActivity, mPermission)) {
            PermissionSettingsNavigator.showSettingsGuide(mActivity, mPermission);
        }
        if (mOnDenied != null) {
            mOnDenied.run();
        }
    }
}
