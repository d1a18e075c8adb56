package album;

import java.io.File;

/**
 * Told how saving a file (into the album) ended: the saved file, or a failure.
 */
public interface FileSaveListener {
    void onSuccess(File file);

    void onFailed();
}
