package app.context;

import java.io.File;
import java.util.Map;

/**
 * Uploads one packed retrieve file with its params; answers an Observable of whether the host took
 * it.
 */
public interface RetrieveFactory {
    Object fetch(Map map, File file);
}
