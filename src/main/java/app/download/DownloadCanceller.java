package app.download;

import com.kwai.middleware.azeroth.download.KwaiDownloadListener;

/**
 * Download operations: start, query, rename and cancel.
 */
public interface DownloadCanceller {
    /**
     * Cancels a download task by id.
     *
     * @param taskId download task id
     */
    void cancelTask(int taskId);

    /**
     * @param from source
     * @param to target
     */
    void renameTarget(String from, String to);

    /**
     * Starts a download task with a listener.
     *
     * @param request download request
     * @param listener download listener
     */
    void startDownload(DownloadRequest request, KwaiDownloadListener listener);

    /**
     * Queries the status for a given url.
     */
    int queryStatus(String url);
}
