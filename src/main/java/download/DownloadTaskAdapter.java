package download;

import app.download.DownloadHandle;
import app.download.DownloadRequest;
import app.download2.DownloadTask;

public class DownloadTaskAdapter extends DownloadHandle {
    public final DownloadTask task;

    public DownloadTaskAdapter(final DownloadRequest request, final DownloadTask task) {
        super(request);
        this.task = task;
    }

    @Override
    public int getPriority() {
        // The wrapped task's id is reported as the priority.
        return this.task.getId();
    }
}
