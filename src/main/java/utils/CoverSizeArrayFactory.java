package utils;

import android.app.Activity;

/**
 * The same result handling as CdnListArrayReaderFactory, for a request of the permission's whole
 * group.
 */
public class CoverSizeArrayFactory extends CdnListArrayReaderFactory {

    public CoverSizeArrayFactory(int code, String source, Activity activity, String permission, boolean guide,
            boolean rationaleBefore, Runnable onDenied) {
        super(code, source, activity, permission, guide, rationaleBefore, onDenied);
    }
}
