package downloader;

/**
 * Told of the downloads' progress; kept in {@link DownloadRegistry}.
 */
public interface ProgressListener {
}
