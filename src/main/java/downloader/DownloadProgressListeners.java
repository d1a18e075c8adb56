package downloader;

/**
 * The app's progress listener, added to the registry when the download manager starts.
 */
public final class DownloadProgressListeners implements ProgressListener {
    public static final DownloadProgressListeners INSTANCE = new DownloadProgressListeners();

    private DownloadProgressListeners() {
    }
}
