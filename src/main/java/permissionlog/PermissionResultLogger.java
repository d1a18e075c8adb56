package permissionlog;

import android.app.Activity;

import java.util.List;

import io.reactivex.functions.Consumer;
import utils.StringListArrayFactory;

/**
 * Logs the result of a request for several permissions: each permission that was asked for is
 * logged with the code at its index in mPermissions.
 */
public class PermissionResultLogger implements Consumer<Boolean> {
    private final String[] mPermissions;
    private final List<String> mRequested;
    private final Activity mActivity;
    private final int[] mCodes;
    private final String mSource;

    public PermissionResultLogger(String[] permissions, List<String> requested, Activity activity, int[] codes, String source) {
        mPermissions = permissions;
        mRequested = requested;
        mActivity = activity;
        mCodes = codes;
        mSource = source;
    }

    @Override
    public void accept(Boolean granted) {
        for (int i = 0; i < mPermissions.length; i++) {
            if (mRequested.contains(mPermissions[i])) {
                StringListArrayFactory.logPermissionResult(mCodes[i], mSource, mPermissions[i], granted);
            }
        }
    }
}
