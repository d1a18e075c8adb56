package storage;

/**
 * Where the bridge center keeps what it stores between runs; its config may go without one (null).
 */
public interface Storage {
}
