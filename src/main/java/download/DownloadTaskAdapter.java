/*
 * Presents an engine DownloadTask as an app.download.DownloadTask built from the original request;
 * getPriority returns the engine task's id.
 */
package download;

import app.download.DownloadRequest;
import app.download2.DownloadTask;

public class DownloadTaskAdapter extends app.download.DownloadTask {
    public final DownloadTask task;

    public DownloadTaskAdapter(final DownloadRequest request, final DownloadTask task) {
        super(request);
        this.task = task;
    }

    @Override
    public int getPriority() {
        return this.task.getId();
    }
}
