// Stand-in for the maker's log-upload library (Obiwan logger upload), not served here: its upload state.
package com.kwai.logger.upload.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide upload state: exceedFlag is set while uploads are refused for going over the
 * allowed frequency.
 */
public final class UploadState {
    public static final AtomicBoolean exceedFlag = new AtomicBoolean(false);

    private UploadState() {
    }
}
