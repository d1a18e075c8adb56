package storage;

/**
 * The platform's provider of app facts and storage, as the platform services hand it out.
 */
public interface StorageProvider {
}
