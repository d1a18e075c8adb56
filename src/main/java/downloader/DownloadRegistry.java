package downloader;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The downloader's one registry: the progress listeners set up at start.
 */
public final class DownloadRegistry {
    public static final DownloadRegistry INSTANCE = new DownloadRegistry();

    public final CopyOnWriteArrayList<ProgressListener> listeners = new CopyOnWriteArrayList<>();

    private DownloadRegistry() {
    }
}
