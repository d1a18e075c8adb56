package imageload;

/**
 * The party an image load reports to; the loader's listener hands the decoded image on to it.
 */
public interface ImageLoadCallback {
}
