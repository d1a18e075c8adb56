package imageload;

/**
 * Loading an image into the local cache for a caller that needs its file.
 */
public final class ImageLoadHelper {
    private ImageLoadHelper() {
    }

    /** Told how a load ends: the local path of the image, or a failure; progress on the way. */
    public interface Callback {
        void onFail();

        void onProgress(float progress);

        void onSuccess(String path);
    }
}
