package provider;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The app's storage folders: resolves them at start, hands out sub-folders and reports the sizes
 * of the files under them.
 */
public interface StorageProvider {
    void initialize();

    Map<String, Long> collectSizes();

    File getAppFilesDir(String folderName);

    List<File> getAvailableDirs(String subFolder, boolean includeExternal);

    File getFirstAvailableDir(String subFolder, boolean includeExternal);
}
