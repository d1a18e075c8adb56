package app.cleanup2;

/**
 * Cleanup strategy for one kind of storage.
 */
public interface CleanupStrategy {

    /**
     * @return storage type name
     */
    String getStorageName();

    /**
     * @param config configuration string
     */
    void deleteKeys(String config);
}
