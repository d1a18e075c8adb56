package storage;

import android.content.SharedPreferences;

/**
 * A provider that opens the app's named preference files.
 */
public interface DefaultStorageProvider extends StorageProvider {
    SharedPreferences getSharedPreferences(String name, int mode);
}
