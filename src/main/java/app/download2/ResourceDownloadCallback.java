package app.download2;

/**
 * The download engine's callback of one resource task: its events go on to the task.
 */
public final class ResourceDownloadCallback {
    public final DownloadTask listener;

    public ResourceDownloadCallback(DownloadTask listener) {
        this.listener = listener;
    }
}
