package download;

/**
 * The outcome of an offline package or loading-resource download, passed down the download chain
 * once the file is on disk.
 */
public class DownloadResult {
}
