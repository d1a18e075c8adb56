// Stand-in for the maker's log-upload library (Obiwan logger upload), not served here: holds the listener of the upload under way.
package com.kwai.logger.upload.internal;

import com.kwai.logger.upload.ObiwanUploadListener;

/**
 * The listener of the log upload under way; whoever reports its end clears it.
 */
public final class UploadCallbackHolder {
    public static ObiwanUploadListener callback;

    private UploadCallbackHolder() {
    }
}
