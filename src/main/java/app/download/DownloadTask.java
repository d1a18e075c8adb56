package app.download;

import app.connection.Intrinsics;

/**
 * <p>Base download task that wraps a request.</p>
 */
public abstract class DownloadTask {
    public final DownloadRequest request;

    /**
     * @param request download request
     */
    public DownloadTask(final DownloadRequest request) {
        // Rejects null, so subclasses can read request without a null check.
        Intrinsics.throwIllegalArgumentIfNull(request, "request");
        this.request = request;
    }

    public abstract int getPriority();
}
